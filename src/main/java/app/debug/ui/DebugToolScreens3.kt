/*
 * Shows the usage summary, reward summary and settings debug screens. The two summary screens take
 * a period of 0, 1 or 2, read all three of the view model's lists, and map only the chosen one
 * into title and detail pairs drawn with DebugRow. Both get DebugSummaryTablesViewModel from
 * viewModel(), so under the same owner they share one instance. The settings screen combines the
 * settings row, the category list and a per-category switch map.
 */
package app.debug.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.oblatia.app.ui.viewmodel.DebugSettingsViewModel
import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel

/** 使用汇总表（period 0 日、1 周、2 月） */
@Composable
fun DebugSummaryUsageScreen(onNavigateBack: () -> Unit, period: Int, viewModel: DebugSummaryTablesViewModel = viewModel()) {
    val daily by viewModel.dailySummaries.collectAsState()
    val weekly by viewModel.weeklySummaries.collectAsState()
    val monthly by viewModel.monthlySummaries.collectAsState()
    // The refresh effect runs once on entry, while the 刷新 button below uses action code 0.
    LaunchedEffect(Unit) { RefreshSummaryTablesEffect(viewModel) }
    // Any period other than 0 or 1 selects the monthly rows.
    val rows = when (period) {
        0 -> daily.map { "${it.date}  分类 ${it.catId}" to "总时长 ${it.totalSec / 60} 分钟" }
        1 -> weekly.map { "${it.weekStartDate} 起  分类 ${it.catId}" to "日均 ${it.avgDailySec / 60} 分钟" }
        else -> monthly.map { "${it.month}  分类 ${it.catId}" to "日均 ${it.avgDailySec / 60} 分钟" }
    }
    // The title index is clamped to 0..2, so period 5 gives the 月 title instead of throwing, and
    // it also gets the monthly rows from the when above.
    DebugToolScaffold(listOf("日", "周", "月")[period.coerceIn(0, 2)] + "使用汇总表调试", onNavigateBack) {
        Button(onClick = DebugSummaryTablesActionLambda(viewModel, 0)) { Text("刷新") }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) { items(rows) { DebugRow(it.first, it.second) } }
    }
}

/** 奖罚汇总表（period 0 日、1 周、2 月） */
@Composable
fun DebugRewardPunishmentScreen(onNavigateBack: () -> Unit, period: Int, viewModel: DebugSummaryTablesViewModel = viewModel()) {
    val day by viewModel.dayRewards.collectAsState()
    val week by viewModel.weekRewards.collectAsState()
    val month by viewModel.monthRewards.collectAsState()
    // This screen uses its own refresh effect, but the same view model and the same action code 0
    // for its button.
    LaunchedEffect(Unit) { RefreshSummaryTablesEffectB(viewModel) }
    val rows = when (period) {
        // Daily rows show the raw rewardDone and punishDone values after the goal result. For
        // example, isGoalMet 0, rewardDone 0 and punishDone 1 give 目标未达成  奖励 0  惩罚 1.
        0 -> day.map { "${it.date}  分类 ${it.catId}" to (if (it.isGoalMet == 1) "目标达成" else "目标未达成") + "  奖励 ${it.rewardDone}  惩罚 ${it.punishDone}" }
        // Weekly and monthly rows show done counts over totals, such as 奖励 2/5 for two of five
        // rewards done.
        1 -> week.map { "${it.weekStart} ~ ${it.weekEnd}  分类 ${it.catId}" to "奖励 ${it.doneRewardCount}/${it.totalRewardCount}  惩罚 ${it.donePunishCount}/${it.totalPunishCount}" }
        else -> month.map { "${it.yearMonth}  分类 ${it.catId}" to "奖励 ${it.doneRewardCount}/${it.totalRewardCount}  惩罚 ${it.donePunishCount}/${it.totalPunishCount}" }
    }
    // The same clamp applies here, so an out-of-range period picks the first or last title.
    DebugToolScaffold(listOf("🎯 日奖罚记录表调试", "🎁 周奖罚汇总表调试", "🏆 月奖罚汇总表调试")[period.coerceIn(0, 2)], onNavigateBack) {
        Button(onClick = DebugSummaryTablesActionLambda(viewModel, 0)) { Text("刷新") }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) { items(rows) { DebugRow(it.first, it.second) } }
    }
}

/** 应用设置表：app_settings 内容与各分类奖罚开关 */
@Composable
fun DebugSettingsScreen(onNavigateBack: () -> Unit, viewModel: DebugSettingsViewModel = viewModel()) {
    val settings by viewModel.settings.collectAsState()
    val categories by viewModel.categories.collectAsState()
    val switches by viewModel.rewardPunishmentMap.collectAsState()
    LaunchedEffect(Unit) { DebugSettingsCoroutine(viewModel).invoke(this) }
    DebugToolScaffold("应用设置表调试", onNavigateBack) {
        val s = settings
        // A null settings value means no row was loaded, and the screen says the table is empty
        // instead of showing the fields.
        Text(if (s == null) "app_settings 表为空" else "默认分类 ${s.defaultCategoryId}  小组件天数 ${s.widgetDisplayDays}  奖罚开关 ${s.categoryRewardPunishmentEnabled}")
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // A category missing from the switch map shows as true, so it reads as on unless the
            // map holds false for that id.
            items(categories) { DebugRow("${it.id}. ${it.name}", "奖罚开关: ${switches[it.id] ?: true}") }
        }
    }
}
