/*
 * Shows the debug screens for data initialization, goals, categories, timer sessions and reward
 * records, each laid out in DebugToolScaffold from its view model's StateFlows. The
 * initialization, goals and categories screens start a load when they enter composition. The timer
 * session and reward screens start none and list whatever their view model's flow already holds.
 * Every list draws its rows with DebugRow.
 */
package app.debug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.debug.consistency.GoalDebugData
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.RewardPunishmentUserEntity
import com.oblatia.app.data.entity.TimerSessionUserEntity
import com.oblatia.app.ui.debug.DebugDataInitViewModel
import com.oblatia.app.ui.debug.viewmodel.DebugCategoriesViewModel
import com.oblatia.app.ui.debug.viewmodel.DebugGoalsViewModel
import com.oblatia.app.ui.debug.viewmodel.DebugRewardsViewModel
import com.oblatia.app.ui.debug.viewmodel.DebugTimerSessionsViewModel
import kotlinx.coroutines.launch

/** 数据初始化：分类与应用数量、初始化按钮、状态日志 */
@Composable
fun DebugDataInitScreen(onNavigateBack: () -> Unit, viewModel: DebugDataInitViewModel = viewModel()) {
    // mutableUiState is one object that carries the counts, the isLoading flag and the logs, so
    // any change to it recomposes the whole screen.
    val state by viewModel.mutableUiState.collectAsState()
    // This scope belongs to the composition, so work launched from the buttons is cancelled when
    // the screen leaves.
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { RefreshDataInitStatusEffect(viewModel) }
    DebugToolScaffold("数据初始化调试", onNavigateBack) {
        Text("默认分类: ${state.defaultCategoryCount}   用户分类: ${state.userCategoryCount}   应用: ${state.appCount}")
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both buttons are disabled while state.isLoading is true. Each launch invokes its
            // action object with the new coroutine's scope.
            Button(onClick = { scope.launch { DebugDataInitLoadLambda(viewModel).invoke(this) } }, enabled = !state.isLoading) { Text("初始化数据") }
            OutlinedButton(onClick = { scope.launch { DebugDataInitLaunchLambda(viewModel).invoke(this) } }, enabled = !state.isLoading) { Text("修复默认分类") }
        }
        // Each log entry is turned into text with toString before display.
        LazyColumn { items(state.logs.map { it.toString() }) { Text(it, fontSize = 12.sp) } }
    }
}

/** 目标奖罚配置：每个分类的每日目标与奖罚内容 */
@Composable
fun DebugGoalsScreen(onNavigateBack: () -> Unit, viewModel: DebugGoalsViewModel = viewModel()) {
    // mutableGoals is the flow that loadGoalsData fills with one GoalDebugData per goal row.
    val goals by viewModel.mutableGoals.collectAsState()
    LaunchedEffect(Unit) { DebugGoalsLoadLambda(viewModel).invoke(this) }
    DebugToolScaffold("目标奖罚配置调试", onNavigateBack) {
        // The count is the size of the loaded goal list.
        Text("共 ${goals.size} 个目标")
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // categoryName is 未知 when no category matches the goal's catId, as loadGoalsData sets
            // it.
            items(goals) { g: GoalDebugData ->
                DebugRow("${g.categoryName} (${g.catId})", "目标 ${g.dailyGoalMin} 分钟，条件 ${g.conditionType}，奖励: ${g.rewardContent}，惩罚: ${g.punishmentContent}")
            }
        }
    }
}

/** 应用分类：分类列表，锁定与可编辑 */
@Composable
fun DebugCategoriesScreen(onNavigateBack: () -> Unit, viewModel: DebugCategoriesViewModel = viewModel()) {
    val categories by viewModel.mutableCategories.collectAsState()
    LaunchedEffect(Unit) { LoadCategoriesEffect(viewModel) }
    DebugToolScaffold("🎨 应用分类调试", onNavigateBack) {
        // The locked figure counts the loaded categories whose isLocked is true.
        Text("共 ${categories.size} 个分类，锁定 ${categories.count { it.isLocked }} 个")
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The detail shows the display order and the isDefault, isLocked and targetType fields
            // as stored.
            items(categories) { c: AppCategoryEntity ->
                DebugRow("${c.id}. ${c.name}", "排序 ${c.displayOrder}  默认 ${c.isDefault}  锁定 ${c.isLocked}  类型 ${c.targetType}")
            }
        }
    }
}

/** 计时会话：线下计时会话记录 */
@Composable
fun DebugTimerSessionsScreen(onNavigateBack: () -> Unit, viewModel: DebugTimerSessionsViewModel = viewModel()) {
    // No load starts on this screen; the list and totals reflect whatever the view model has
    // placed in mutableSessions.
    val sessions by viewModel.mutableSessions.collectAsState()
    DebugToolScaffold("计时会话调试", onNavigateBack) {
        // Minutes are the summed durationSec divided by 60, and only sessions with isOffline equal
        // to 1 count as offline. For example, 900 and 300 seconds, one with isOffline 1, show 2
        // 条，20 分钟，离线 1 条.
        Text("共 ${sessions.size} 条，${sessions.sumOf { it.durationSec } / 60} 分钟，离线 ${sessions.count { it.isOffline == 1 }} 条")
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(sessions) { s: TimerSessionUserEntity ->
                DebugRow(s.programName, "${s.date}  ${s.durationSec} 秒  分类 ${s.catId}")
            }
        }
    }
}

/** 奖罚记录：每日奖罚，目标达成与执行情况 */
@Composable
fun DebugRewardsScreen(onNavigateBack: () -> Unit, viewModel: DebugRewardsViewModel = viewModel()) {
    // As with timer sessions, nothing here triggers a load; the rows come from mutableRewards as
    // it stands.
    val rewards by viewModel.mutableRewards.collectAsState()
    DebugToolScaffold("奖罚记录调试", onNavigateBack) {
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(rewards) { r: RewardPunishmentUserEntity ->
                DebugRow("${r.date}  分类 ${r.catId}", (if (r.isGoalMet == 1) "目标达成" else "目标未达成") +
                    (if (r.rewardDone == 1) "  奖励已执行" else "") + (if (r.punishDone == 1) "  惩罚已执行" else ""))
            }
        }
    }
}
