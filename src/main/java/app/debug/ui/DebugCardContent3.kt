/*
 * Renders the inner content of many debug-screen cards and button labels from one composable,
 * choosing the layout by an integer screen id and reading whatever value the caller's State holds.
 * Each branch casts itemsState.value to the type its screen expects: a list of entities, a Boolean
 * busy or toggle flag, a data-init UI state or a login UI state. The id and the state must
 * therefore be passed as a matching pair. Two ids wrap another id's content in a Card by calling
 * the function again, and any id not listed falls to the login/register toggle label.
 */
package app.debug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.debug.consistency.DailyUsageGroup
import app.debug.consistency.GoalDebugData
import app.ui.icons.altLoginProviderIcon
import app.ui.icons.categoryIcon
import app.ui.icons.loginProviderIcon
import app.viewmodel.coroutines.LoginType
import app.viewmodel.coroutines.LoginUiState
import com.oblatia.app.R
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppSessionUserEntity
import com.oblatia.app.data.entity.RewardPunishmentMonthUserEntity
import com.oblatia.app.data.entity.RewardPunishmentUserEntity
import com.oblatia.app.data.entity.RewardPunishmentWeekUserEntity
import com.oblatia.app.data.entity.SummaryUsageMonthUserEntity
import com.oblatia.app.data.entity.SummaryUsageUserEntity
import com.oblatia.app.data.entity.SummaryUsageWeekUserEntity
import com.oblatia.app.data.entity.TimerSessionUserEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Because itemsState is typed State<*>, nothing checks at compile time that the value fits the
 * screen id, and a mismatched pair throws ClassCastException when its branch composes. Reading
 * itemsState.value during composition subscribes this call to the state, so a new value recomposes
 * the card with fresh counts.
 */
@Composable
internal fun DebugCardContent(
    screenId: Int,
    itemsState: State<*>
) {
    // Ids 0 to 21 each have a branch; every other value, including negatives, reaches the else
    // branch and is treated as login state.
    when (screenId) {
        // 应用分类调试页面 - 统计信息卡片内容
        0 -> {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "📊 统计信息",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color(0xFF1976D2),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column {
                        // Each column casts and reads the state on its own. Both read the same
                        // snapshot within one composition pass, so the locked and editable counts
                        // always add up to the total shown here.
                        val items = itemsState.value as List<*>
                        Text(text = "总分类数: ${items.size}", fontSize = 14.sp)
                        // The cast runs per element, so the list must hold only AppCategoryEntity;
                        // a null or any other element type fails here.
                        val lockedCount = items.count { (it as AppCategoryEntity).isLocked }
                        Text(text = "锁定分类: $lockedCount", fontSize = 14.sp)
                    }
                    Column {
                        val items = itemsState.value as List<*>
                        // This is the complement of the locked count: for example, 10 categories
                        // with 3 locked show 3 locked and 7 editable.
                        val editableCount = items.count { !(it as AppCategoryEntity).isLocked }
                        Text(text = "可编辑分类: $editableCount", fontSize = 14.sp)
                        // Counts distinct targetType values, not categories: four categories with
                        // types A, A, B and B give 2.
                        val targetTypeCount =
                            items.map { (it as AppCategoryEntity).targetType }.distinct().size
                        Text(text = "目标类型: $targetTypeCount 种", fontSize = 14.sp)
                    }
                }
            }
        }
        // 应用分类调试页面 - 标题卡片内容
        1 -> {
            Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = categoryIcon,
                        contentDescription = "分类",
                        modifier = Modifier.size(20.dp),
                        tint = Color.White
                    )
                    Text(
                        text = "应用分类配置",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // The header counts every list entry with no filtering, so an empty list shows 0.
                val itemCount = (itemsState.value as List<*>).size
                Text(
                    text = "${itemCount} 个分类",
                    color = Color.White,
                    fontSize = 14.sp
                )
            }
        }
        // 应用分类调试页面 - 标题卡片
        2 -> {
            // Wraps id 1's content in a blue card by recursing with the same state. Ids 1 and 2
            // therefore need the same list, and id 1's white text is drawn on this card's blue
            // container.
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = Color(0xFF2196F3))
            ) {
                DebugCardContent(1, itemsState)
            }
        }
        // 数据一致性调试页面 - 检查一致性按钮内容
        3 -> {
            // The value is a Boolean busy flag: true swaps the label for a small white spinner and
            // false shows the text. A null or non-Boolean value throws.
            if (itemsState.value as Boolean) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else {
                Text("检查一致性")
            }
        }
        // 数据一致性调试页面 - 修复不一致按钮内容
        4 -> {
            // Follows the same busy-flag pattern as id 3, but the idle label is tinted white here,
            // while id 3's label takes the content color of whatever encloses it.
            if (itemsState.value as Boolean) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else {
                Text("修复不一致", color = Color.White)
            }
        }
        // 数据初始化调试页面 - 当前数据状态卡片内容
        5 -> {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "当前数据状态",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(text = "默认分类数量:")
                    // Each row recasts the same state, so DebugDataInitUiState must be the value
                    // for both ids 5 and 6.
                    val state = itemsState.value as DebugDataInitUiState
                    // Zero paints red and any positive count green; a negative count would also
                    // show red.
                    Text(
                        text = state.defaultCategoryCount.toString(),
                        color = if (state.defaultCategoryCount > 0) Color.Green else Color.Red,
                        fontWeight = FontWeight.Bold
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(text = "用户分类数量:")
                    val state = itemsState.value as DebugDataInitUiState
                    Text(
                        text = state.userCategoryCount.toString(),
                        color = if (state.userCategoryCount > 0) Color.Green else Color.Red,
                        fontWeight = FontWeight.Bold
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(text = "应用数量:")
                    val state = itemsState.value as DebugDataInitUiState
                    Text(
                        text = state.appCount.toString(),
                        color = if (state.appCount > 0) Color.Green else Color.Red,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
        // 数据初始化调试页面 - 当前数据状态卡片
        6 -> {
            // Places id 5's content in a default-colored card, recursing with the same state
            // object.
            Card(
                modifier = Modifier.fillMaxWidth()
            ) {
                DebugCardContent(5, itemsState)
            }
        }
        // 目标调试页面 - 统计信息卡片内容
        7 -> {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "📊 统计信息",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color(0xFF2E7D32),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column {
                        val items = itemsState.value as List<*>
                        Text(text = "总目标数: ${items.size}", fontSize = 14.sp)

                        // 统计达标框架
                        val lessCount = items.count { (it as GoalDebugData).conditionType == 0 }
                        Text(text = "≤目标算完成: $lessCount", fontSize = 14.sp)
                    }
                    Column {
                        val items = itemsState.value as List<*>

                        // 统计超出框架
                        val moreCount = items.count { (it as GoalDebugData).conditionType == 1 }
                        Text(text = "≥目标算完成: $moreCount", fontSize = 14.sp)

                        // 统计奖励设置
                        val rewardSetCount = items.count { (it as GoalDebugData).rewardContent.isNotEmpty() }
                        Text(text = "有奖励设置: $rewardSetCount", fontSize = 14.sp)
                    }
                }
            }
        }
        // 目标调试页面 - 目标详情卡片内容
        8 -> {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "🎯 目标详情",
                    modifier = Modifier.padding(bottom = 12.dp),
                    color = Color(0xFFE65100),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // An empty list shows a centered placeholder instead of the list, with fillMaxSize
                // taking whatever space the parent allows.
                if ((itemsState.value as List<*>).isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "🎯 暂无目标配置",
                            color = Color(0xFFD32F2F),
                            fontSize = 16.sp
                        )
                    }
                } else {
                    // Goals render in list order, one GoalItem per entry with 8dp gaps. No item
                    // key is given, so rows are tracked by position.
                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The unchecked cast to List<GoalDebugData> succeeds for any list. A wrong
                        // element type only fails when that element is passed to GoalItem as a
                        // GoalDebugData.
                        @Suppress("UNCHECKED_CAST")
                        items(itemsState.value as List<GoalDebugData>) { goal ->
                            GoalItem(goal)
                        }
                    }
                }
            }
        }
        // 月度奖惩调试页面 - 统计信息卡片内容
        9 -> {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "📊 统计信息",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color(0xFF7B1FA2),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column {
                        val items = itemsState.value as List<*>
                        Text(text = "总记录数: ${items.size}", fontSize = 14.sp)
                        // Counts records with at least one reward. A record with both rewards and
                        // punishments appears in this count and in the punishment count.
                        Text(
                            text = "有奖励记录: ${items.count { (it as RewardPunishmentMonthUserEntity).totalRewardCount > 0 }} 条",
                            fontSize = 14.sp
                        )
                    }
                    Column {
                        val items = itemsState.value as List<*>
                        Text(text = "有惩罚记录: ${items.count { (it as RewardPunishmentMonthUserEntity).totalPunishCount > 0 }} 条", fontSize = 14.sp)
                        // Counts distinct yearMonth values, so several records in one month count
                        // once: three records spread over two months show 2.
                        Text(text = "覆盖月数: ${items.map { (it as RewardPunishmentMonthUserEntity).yearMonth }.distinct().size} 月", fontSize = 14.sp)
                    }
                }
            }
        }
        // 用户奖惩调试页面 - 统计信息卡片内容
        10 -> {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "📊 统计信息",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color(0xFF2E7D32),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column {
                        val items = itemsState.value as List<*>
                        Text(text = "总记录数: ${items.size}", fontSize = 14.sp)
                        // isGoalMet, rewardDone and punishDone are treated as 0/1 flags. Only
                        // exactly 1 counts, so any other value is treated as not set.
                        Text(
                            text = "目标达成: ${items.count { (it as RewardPunishmentUserEntity).isGoalMet == 1 }} 条",
                            fontSize = 14.sp
                        )
                    }
                    Column {
                        val items = itemsState.value as List<*>
                        Text(
                            text = "已奖励: ${items.count { (it as RewardPunishmentUserEntity).rewardDone == 1 }} 条",
                            fontSize = 14.sp
                        )
                        Text(
                            text = "已惩罚: ${items.count { (it as RewardPunishmentUserEntity).punishDone == 1 }} 条",
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
        // 每周奖惩调试页面 - 统计信息卡片内容
        11 -> {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "📊 统计信息",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color(0xFF1976D2),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column {
                        val items = itemsState.value as List<*>
                        Text(text = "总记录数: ${items.size}", fontSize = 14.sp)
                        Text(
                            text = "有奖励记录: ${items.count { (it as RewardPunishmentWeekUserEntity).totalRewardCount > 0 }} 条",
                            fontSize = 14.sp
                        )
                    }
                    Column {
                        val items = itemsState.value as List<*>
                        Text(
                            text = "有惩罚记录: ${items.count { (it as RewardPunishmentWeekUserEntity).totalPunishCount > 0 }} 条",
                            fontSize = 14.sp
                        )
                        // Weeks are told apart by weekStart alone, so records sharing a weekStart
                        // count as one week.
                        Text(
                            text = "覆盖周数: ${items.map { (it as RewardPunishmentWeekUserEntity).weekStart }.distinct().size} 周",
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
        // 奖惩调试页面 - 统计信息卡片内容
        12 -> {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "统计信息",
                    modifier = Modifier.padding(bottom = 8.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                // Gives the same counts as id 10 over the same entity, laid out as one plain
                // column without colors, the emoji header or the two-column split.
                val items = itemsState.value as List<*>
                Text(
                    text = "总记录数: ${items.size}"
                )
                Text(
                    text = "目标达成: ${items.count { (it as RewardPunishmentUserEntity).isGoalMet == 1 }}"
                )
                Text(
                    text = "奖励已执行: ${items.count { (it as RewardPunishmentUserEntity).rewardDone == 1 }}"
                )
                Text(
                    text = "惩罚已执行: ${items.count { (it as RewardPunishmentUserEntity).punishDone == 1 }}"
                )
            }
        }
        // 会话调试页面 - 数据来源切换按钮内容
        13 -> {
            // Boolean toggle: true labels the data source as merged and false as raw. Any other
            // value type throws on the cast.
            val merged = itemsState.value as Boolean
            Text(if (merged) "合并数据" else "原始数据")
        }
        // 会话调试页面 - 统计信息卡片内容
        14 -> {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "📊 统计信息",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color(0xFF2E7D32),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column {
                        val items = itemsState.value as List<*>
                        Text(text = "总会话数: ${items.size}", fontSize = 14.sp)
                        // Sums durationSec across all sessions, then splits it into minutes and
                        // remainder seconds by whole-number division: 125 total seconds shows
                        // 2分5秒.
                        val totalDeviceUsage = items.sumOf { (it as AppSessionUserEntity).durationSec }
                        val minutes = totalDeviceUsage / 60
                        val seconds = totalDeviceUsage % 60
                        Text(text = "总时长: ${minutes}分${seconds}秒", fontSize = 14.sp)
                    }
                    Column {
                        val items = itemsState.value as List<*>
                        // Counts apps as distinct pkgName values, so many sessions of one package
                        // count once.
                        val appCount = items.map { (it as AppSessionUserEntity).pkgName }.distinct().size
                        // The isNotEmpty guard avoids dividing by zero when there are no sessions.
                        // The mean truncates: durations 100, 50 and 31 sum to 181, and 181 / 3
                        // gives 60, shown as 1分0秒.
                        val avgDuration = if (items.isNotEmpty()) {
                            items.sumOf { (it as AppSessionUserEntity).durationSec } / items.size
                        } else {
                            0
                        }
                        Text(text = "涉及应用: $appCount 个", fontSize = 14.sp)
                        val avgMinutes = avgDuration / 60
                        val avgSeconds = avgDuration % 60
                        Text(text = "平均时长: ${avgMinutes}分${avgSeconds}秒", fontSize = 14.sp)
                    }
                }
            }
        }
        // 月度使用汇总调试页面 - 统计信息卡片内容
        15 -> {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "📊 统计信息",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color(0xFFE65100),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column {
                        val items = itemsState.value as List<*>
                        Text(text = "总记录数: ${items.size}", fontSize = 14.sp)
                        // Monthly records hold only a daily average, so each is scaled by a fixed
                        // 30 days whatever the month's real length. An avgDailySec of 600
                        // contributes 18,000 seconds, shown as 300 minutes.
                        val totalUsageTime =
                            items.sumOf { (it as SummaryUsageMonthUserEntity).avgDailySec * 30 }
                        val totalMinutes = totalUsageTime / 60
                        Text(
                            text = "总使用时长: ${totalMinutes} 分钟",
                            fontSize = 14.sp
                        )
                    }
                    Column {
                        val items = itemsState.value as List<*>
                        Text(
                            text = "覆盖月数: ${items.map { (it as SummaryUsageMonthUserEntity).month }.distinct().size} 月",
                            fontSize = 14.sp
                        )
                        // Deduplicates catId values across all months, so one category seen in
                        // several months counts once.
                        Text(
                            text = "涉及分类: ${items.map { (it as SummaryUsageMonthUserEntity).catId }.distinct().size} 个",
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
        // 每日使用汇总调试页面 - 统计信息卡片内容
        16 -> {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "📊 统计信息",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color(0xFF7B1FA2),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column {
                        val items = itemsState.value as List<*>
                        Text(text = "总记录数: ${items.size}", fontSize = 14.sp)
                        // Daily records sum totalSec directly with no scaling: two records of
                        // 1,800 and 1,200 seconds give 3,000 seconds, shown as 50 minutes.
                        val totalUsageTime = items.sumOf { (it as SummaryUsageUserEntity).totalSec }
                        val totalMinutes = totalUsageTime / 60
                        Text(
                            text = "总使用时长: ${totalMinutes} 分钟",
                            fontSize = 14.sp
                        )
                    }
                    Column {
                        val items = itemsState.value as List<*>
                        // Counts days as distinct date values, so several categories on one day
                        // add only one day.
                        Text(
                            text = "覆盖日期: ${items.map { (it as SummaryUsageUserEntity).date }.distinct().size} 天",
                            fontSize = 14.sp
                        )
                        Text(
                            text = "涉及分类: ${items.map { (it as SummaryUsageUserEntity).catId }.distinct().size} 个",
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
        // 每周使用汇总调试页面 - 统计信息卡片内容
        17 -> {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "📊 统计信息",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color(0xFF2E7D32),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column {
                        val items = itemsState.value as List<*>
                        Text(text = "总记录数: ${items.size}", fontSize = 14.sp)
                        // Weekly records are scaled by a fixed 7 days: an avgDailySec of 900 gives
                        // 6,300 seconds, shown as 105 minutes.
                        val totalUsageTime =
                            items.sumOf { (it as SummaryUsageWeekUserEntity).avgDailySec * 7 }
                        val totalMinutes = totalUsageTime / 60
                        Text(
                            text = "总使用时长: ${totalMinutes} 分钟",
                            fontSize = 14.sp
                        )
                    }
                    Column {
                        val items = itemsState.value as List<*>
                        // Counts weeks as distinct weekStartDate values, so records for several
                        // categories in one week count once.
                        Text(
                            text = "覆盖周数: ${items.map { (it as SummaryUsageWeekUserEntity).weekStartDate }.distinct().size} 周",
                            fontSize = 14.sp
                        )
                        Text(
                            text = "涉及分类: ${items.map { (it as SummaryUsageWeekUserEntity).catId }.distinct().size} 个",
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
        // 计时会话调试页面 - 统计信息卡片内容
        18 -> {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "🏃 统计信息",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color(0xFF2E7D32),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column {
                        val items = itemsState.value as List<*>
                        Text(text = "总活动数: ${items.size}", fontSize = 14.sp)
                        // Today is formatted as yyyy-MM-dd in the default locale and time zone and
                        // compared as a string. A record counts only if its date field uses
                        // exactly that form, and the formatter is rebuilt for each element.
                        val todayCount = items.count {
                            (it as TimerSessionUserEntity).date ==
                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                        }
                        Text(text = "今日活动: $todayCount", fontSize = 14.sp)
                    }
                    Column {
                        val items = itemsState.value as List<*>
                        // Unlike the session card, only a minute figure is shown, computed as the
                        // summed durationSec divided by 60.
                        val totalDuration = items.sumOf { (it as TimerSessionUserEntity).durationSec }
                        val totalDurationMinutes = totalDuration / 60
                        Text(text = "总时长: $totalDurationMinutes 分钟", fontSize = 14.sp)

                        // isOffline is a 0/1 flag; only 1 counts as offline.
                        val offlineCount = items.count { (it as TimerSessionUserEntity).isOffline == 1 }
                        Text(text = "线下活动: $offlineCount", fontSize = 14.sp)
                    }
                }
            }
        }
        // 使用数据调试页面 - 统计信息卡片内容
        19 -> {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "📊 统计信息",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color(0xFF2E7D32),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column {
                        val items = itemsState.value as List<*>
                        // Each DailyUsageGroup already aggregates one day, so the record count is
                        // the sum of their totalCount while the day count is just the number of
                        // groups. Groups with totalCount 4 and 6 show 10 records over 2 days.
                        val totalCount = items.sumOf { (it as DailyUsageGroup).totalCount }
                        val daysCount = items.size
                        Text(text = "总记录数: $totalCount", fontSize = 14.sp)
                        Text(text = "覆盖天数: $daysCount 天", fontSize = 14.sp)
                    }
                    Column {
                        val items = itemsState.value as List<*>
                        // totalMinutes and offlineCount are summed as stored, with no unit
                        // conversion, because the groups already hold minutes.
                        val totalMinutes = items.sumOf {
                            (it as DailyUsageGroup).totalMinutes
                        }
                        val offlineCount = items.sumOf {
                            (it as DailyUsageGroup).offlineCount
                        }
                        Text(text = "总时长: $totalMinutes 分钟", fontSize = 14.sp)
                        Text(text = "线下活动: $offlineCount 条", fontSize = 14.sp)
                    }
                }
            }
        }
        // 登录页面 - 发送验证码按钮内容
        20 -> {
            val uiState = itemsState.value as LoginUiState
            // Checks run in priority order. An in-flight send shows the sending label even while a
            // countdown runs. A positive countdown then shows the seconds left, so countdown 42
            // gives 42s. At 0 or below, the send label returns.
            val text = if (uiState.isSendingCode) {
                stringResource(R.string.login_sending_code)
            } else if (uiState.countdown > 0) {
                "${uiState.countdown}s"
            } else {
                stringResource(R.string.login_send_code)
            }
            Text(text)
        }
        // 登录页面 - 登录/注册按钮内容
        21 -> {
            // While loading, the spinner and spacer are emitted before the Row, into the caller's
            // layout scope rather than the Row. Their position beside the label therefore depends
            // on what encloses this content.
            if ((itemsState.value as LoginUiState).isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = MaterialTheme.colorScheme.onPrimary
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                val uiState = itemsState.value as LoginUiState
                // 仅第三、第四种登录方式带图标
                when (uiState.loginType.ordinal) {
                    2 -> {
                        Icon(
                            imageVector = loginProviderIcon,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    3 -> {
                        Icon(
                            imageVector = altLoginProviderIcon,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    else -> {
                    }
                }
                Text(
                    text = when {
                        uiState.isRegisterMode -> stringResource(R.string.register_button)
                        uiState.loginType == LoginType.ALIPAY -> stringResource(R.string.login_with_alipay)
                        uiState.loginType == LoginType.GOOGLE -> stringResource(R.string.login_with_google)
                        else -> stringResource(R.string.login_button)
                    },
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
        // 登录页面 - 登录/注册切换按钮内容
        else -> {
            // The toggle offers the opposite mode: it picks login_now while in register mode and
            // register_now otherwise.
            val uiState = itemsState.value as LoginUiState
            val text = if (uiState.isRegisterMode) {
                stringResource(R.string.login_now)
            } else {
                stringResource(R.string.register_now)
            }
            Text(
                text = text,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
