/*
 * Provides the shared scaffold and row widgets for the debug tools, plus the screens for data
 * consistency, summary tables, sessions, daily usage and the unified update monitor. Each screen
 * gets its view model from viewModel() and turns the view model's StateFlows into Compose state
 * with collectAsState. It starts one load in a LaunchedEffect keyed on Unit and lays out its
 * content inside DebugToolScaffold. Buttons hand work to the view model, either through its own
 * methods or through action objects built from the view model and an integer code.
 */
package app.debug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.debug.consistency.AggregationRefreshAction
import androidx.compose.ui.platform.LocalContext
import com.oblatia.app.ui.debug.viewmodel.DebugDataConsistencyViewModel
import com.oblatia.app.ui.debug.viewmodel.DebugSessionsViewModel
import com.oblatia.app.ui.debug.viewmodel.DebugUnifiedUpdateViewModel
import com.oblatia.app.ui.debug.viewmodel.DebugUsageViewModel
import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel
import kotlinx.coroutines.launch

/** 调试页面通用框架：标题栏带返回按钮，内容为一列卡片 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DebugToolScaffold(title: String, onNavigateBack: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // Content runs in the Column's ColumnScope, with its children spaced 12 dp apart.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { IconButton(onClick = onNavigateBack, content = DebugScreenLambda.mainBackLambda) }
            )
        }
    ) { padding: PaddingValues ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), content = content)
    }
}

/** 统计项：数值在上，标签在下 */
@Composable
fun StatItem(label: String, value: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(label, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** 图标 + 标签 + 值 的一行 */
@Composable
fun DiagnosisStatusRow(icon: ImageVector, label: String, value: String) {
    // The icon's content description reuses the label, so accessibility services announce the
    // label for the icon.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = label, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(12.dp))
        Text("$label: ", fontSize = 14.sp)
        Text(value, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Fixed explanatory text in the smaller on-surface-variant colour, shown below the report by
 * DiagnosisContent.
 */
@Composable
fun DiagnosisFooter() {
    Text(
        "诊断检查昨日各分类的使用时长、每日目标与奖罚记录；发现缺失的奖罚记录时可修复昨日数据。",
        fontSize = 12.sp,
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

/** 数据一致性：检查最近 7 天各分类的原始会话与日使用表，列出不一致项，清空使用表，重新聚合 */
@Composable
fun DebugDataConsistencyScreen(onNavigateBack: () -> Unit, viewModel: DebugDataConsistencyViewModel = viewModel()) {
    // Both values come from StateFlows, and each change to either recomposes this screen.
    val isChecking by viewModel.isChecking.collectAsState()
    val report by viewModel.report.collectAsState()
    // The effect is keyed on Unit, so the check coroutine starts once when the screen enters
    // composition and is cancelled when it leaves. Recompositions do not restart it.
    LaunchedEffect(Unit) { DataConsistencyCheckCoroutine(viewModel).invoke(this) }
    DebugToolScaffold("数据一致性检查", onNavigateBack) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The button is disabled while a check runs, so no second checkConsistency call can
            // start from here. During the check the label reads 检查中....
            Button(onClick = { viewModel.checkConsistency() }, enabled = !isChecking) { Text(if (isChecking) "检查中..." else "重新检查") }
            // Runs AggregationRefreshAction in viewModelScope rather than a composition scope. The
            // refresh keeps going after the user navigates away and ends only when the view model
            // is cleared.
            OutlinedButton(onClick = { viewModel.viewModelScope.launch { AggregationRefreshAction(viewModel).run() } }) { Text("重新聚合") }
            OutlinedButton(onClick = { viewModel.clearUsageData() }) { Text("清空使用表") }
        }
        // report is a delegated property and can't be smart-cast, so it is copied to a local val
        // to let the null checks below narrow its type.
        val current = report
        // The spinner shows only while the first check runs. Once a report exists, a later check
        // keeps the old report on screen, and only the button label signals progress.
        if (isChecking && current == null) {
            CircularProgressIndicator()
        } else if (current != null) {
            // The same report is rendered twice by ConsistencyCardRenderer, and the first
            // argument, 0 or 1, selects which rendering.
            Card(Modifier.fillMaxWidth()) { with(ConsistencyCardRenderer(0, current)) { render() } }
            Card(Modifier.fillMaxWidth()) { with(ConsistencyCardRenderer(1, current)) { render() } }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each entry of inconsistentItems gets one card; an empty list leaves only the two
                // summary cards.
                items(current.inconsistentItems) { item ->
                    Card(Modifier.fillMaxWidth()) { InconsistentItemCardLambda(item, 1)(this) }
                }
            }
        }
    }
}

/** 汇总表：各表记录数，刷新、生成基础记录、清空、测试数据、重建历史汇总 */
@Composable
fun DebugSummaryTablesScreen(onNavigateBack: () -> Unit, viewModel: DebugSummaryTablesViewModel = viewModel()) {
    val isLoading by viewModel.isLoading.collectAsState()
    val daily by viewModel.dailySummaries.collectAsState()
    val weekly by viewModel.weeklySummaries.collectAsState()
    val monthly by viewModel.monthlySummaries.collectAsState()
    val weekRewards by viewModel.weekRewards.collectAsState()
    val monthRewards by viewModel.monthRewards.collectAsState()
    // refresh runs once on entry, while the 刷新 button below goes through the action object with
    // code 0.
    LaunchedEffect(Unit) { viewModel.refresh() }
    DebugToolScaffold("汇总表调试", onNavigateBack) {
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color(0xFFE3F2FD))) {
            Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                // Each figure is the size of the list the view model currently holds.
                StatItem("日汇总", "${daily.size}")
                StatItem("周汇总", "${weekly.size}")
                StatItem("月汇总", "${monthly.size}")
                StatItem("周奖罚", "${weekRewards.size}")
                StatItem("月奖罚", "${monthRewards.size}")
            }
        }
        // The spinner sits above the buttons and shows only while isLoading is true. The buttons
        // stay visible but disabled.
        if (isLoading) CircularProgressIndicator()
        // Each label is paired with the integer code that DebugSummaryTablesActionLambda receives
        // along with the view model. The codes are not consecutive, so a new button needs the code
        // that the action object expects.
        for ((label, action) in listOf("刷新" to 0, "生成基础记录" to 3, "清空汇总表" to 5, "生成测试数据" to 6, "重建历史汇总" to 8)) {
            Button(onClick = DebugSummaryTablesActionLambda(viewModel, action), enabled = !isLoading, modifier = Modifier.fillMaxWidth()) { Text(label) }
        }
    }
}

/** 一行文字的小卡片，列表行用 */
@Composable
internal fun DebugRow(title: String, detail: String) {
    // Shared list row: a bold title over a smaller detail line in a full-width card, used by most
    // list screens here.
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(title, fontWeight = FontWeight.Bold, fontSize = 14.sp)
            Text(detail, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** 会话记录：重新加载、合并/原始数据切换、清理重复会话 */
@Composable
fun DebugSessionsScreen(onNavigateBack: () -> Unit, viewModel: DebugSessionsViewModel = viewModel()) {
    val sessions by viewModel.sessions.collectAsState()
    val filterEnabled by viewModel.filterEnabled.collectAsState()
    // Loads the sessions once on entry by invoking DebugSessionsLoadLambda with the effect's
    // coroutine scope.
    LaunchedEffect(Unit) { DebugSessionsLoadLambda(viewModel).invoke(this) }
    DebugToolScaffold("⏱️ 会话记录调试", onNavigateBack) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // All three buttons share SessionsActionLambda, with 0, 1 and 2 selecting the action
            // for refresh, the data-mode toggle and duplicate cleanup.
            Button(onClick = SessionsActionLambda(0, viewModel)) { Text("刷新") }
            // The label reads 合并数据 while filterEnabled is true and 原始数据 while it is false.
            OutlinedButton(onClick = SessionsActionLambda(1, viewModel)) { Text(if (filterEnabled) "合并数据" else "原始数据") }
            OutlinedButton(onClick = SessionsActionLambda(2, viewModel)) { Text("清理重复") }
        }
        // The minute figure sums durationSec over every loaded session and divides by 60. For
        // example, sessions of 600, 300 and 120 seconds give 1020 / 60 = 17.
        Card(Modifier.fillMaxWidth()) { SessionCountCard(sessions, Color(0xFF2196F3), "会话数（总时长 ${sessions.sumOf { it.durationSec } / 60} 分钟）")(this) }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The rows have no key, so they are identified by their position in the list.
            items(sessions) { DebugRow(it.pkgName, "${it.date}  ${it.durationSec} 秒  分类 ${it.catId}") }
        }
    }
}

/** 每日使用：按日期分组的使用汇总 */
@Composable
fun DebugUsageScreen(onNavigateBack: () -> Unit, viewModel: DebugUsageViewModel = viewModel()) {
    val groups by viewModel.usageGroups.collectAsState()
    // Usage groups are loaded once on entry, and the 刷新 button goes through UsageViewModelAction
    // with code 0.
    LaunchedEffect(Unit) { UsageRefreshLambda(viewModel).invoke(this) }
    DebugToolScaffold("每日使用调试", onNavigateBack) {
        Button(onClick = UsageViewModelAction(viewModel, 0)) { Text("刷新") }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each row shows the date with its weekday, then the group's record count, total
            // minutes and offline count.
            items(groups) { DebugRow("${it.date} ${it.weekday}", "${it.totalCount} 条，${it.totalMinutes} 分钟，离线 ${it.offlineCount}") }
        }
    }
}

/** 统一更新监控：事件计数与日志，手动更新、停止服务 */
@Composable
fun DebugUnifiedUpdateScreen(onNavigateBack: () -> Unit, viewModel: DebugUnifiedUpdateViewModel = viewModel()) {
    // The Android context is read here because DebugUnifiedUpdateLambda takes it together with the
    // view model.
    val context = LocalContext.current
    val count by viewModel.updateCount.collectAsState()
    val lastTime by viewModel.lastRefreshTime.collectAsState()
    val logs by viewModel.logs.collectAsState()
    // UnifiedUpdateCoroutine is invoked once on entry and is cancelled with the effect when the
    // screen leaves composition.
    LaunchedEffect(Unit) { UnifiedUpdateCoroutine(viewModel)() }
    DebugToolScaffold("统一更新监控", onNavigateBack) {
        // The State object itself, not its value, is passed to the card, so the card reads
        // toggleState where it uses it.
        val autoRefresh = viewModel.toggleState.collectAsState()
        Card(Modifier.fillMaxWidth()) { DebugUnifiedUpdateLambda(0, context, viewModel, autoRefresh)(this) }
        Text("更新次数: $count    最后刷新: $lastTime")
        // Log lines appear as given, one small text per entry, in list order.
        LazyColumn { items(logs) { Text(it, fontSize = 12.sp) } }
    }
}
