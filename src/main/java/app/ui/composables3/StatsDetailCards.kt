package app.ui.composables3

import androidx.compose.runtime.Composable
import app.theme.ResponsiveDimensions
import app.ui.screens.GoalRewardScreens
import app.viewmodel.coroutines.CategoryGoalCompletionData
import app.viewmodel.coroutines.CategoryRewardPunishmentData
import app.viewmodel.coroutines.StatsItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import com.oblatia.app.data.entity.AppCategoryEntity

/** Completion rate per category (-1 excluded from the statistics, -2 no reward/punishment text set), then its details for the period. */
@Composable
private fun detailsCard(title: String, unset: String, reward: Boolean, rates: Any?, goals: Any?, period: Any?,
                        loading: Any?, onSelect: (String) -> Unit, categories: Any?, dims: ResponsiveDimensions) =
    GoalRewardScreens.FilterCard(title, period as String, GoalRewardScreens.periods.dropLast(1), onSelect, loading == true, dims) {
        val byId = (rates as List<*>).filterIsInstance<CategoryRewardPunishmentData>().associateBy { it.category.id }
        val details = rates.filterIsInstance<StatsItem>().associateBy { it.categoryName }
        val counts = (goals as List<*>).filterIsInstance<CategoryGoalCompletionData>().associateBy { it.category.id }
        (categories as List<*>).filterIsInstance<AppCategoryEntity>().mapNotNull { byId[it.id] }.forEach {
            val rate = if (reward) it.rewardCompletionRate else it.punishmentCompletionRate
            val days = counts[it.category.id]?.let { c -> "  (${c.completedGoals}/${c.totalGoals})" } ?: ""
            GoalRewardScreens.LabelRow("${it.emoji} ${it.category.name}$days",
                when (rate) { -1f -> "不参与统计"; -2f -> unset; else -> "${rate.toInt()}%" })
            details[it.category.name]?.let { d ->
                Text(if (reward) "已奖励 ${d.rewardCount}/${d.expectedRewardCount} 次，共 ${d.rewardTotal} ${d.rewardContent}"
                     else "已惩罚 ${d.punishCount}/${d.expectedPunishCount} 次，共 ${d.punishTotal} ${d.punishContent}",
                    style = MaterialTheme.typography.bodySmall)
            }
        }
    }

@Composable
fun rewardDetailsCard(monthlyStats: Any?, weeklyStats: Any?, searchQuery: Any?, filterState: Any?,
                      onSearchQueryChange: (String) -> Unit, filterItems: Any?, dimensions: ResponsiveDimensions) =
    detailsCard("奖励完成率", "未设置奖励", true, monthlyStats, weeklyStats, searchQuery, filterState, onSearchQueryChange, filterItems, dimensions)

@Composable
fun punishmentDetailsCard(monthlyStats: Any?, weeklyStats: Any?, searchQuery: Any?, filterState: Any?,
                          onSearchQueryChange: (String) -> Unit, filterItems: Any?, dimensions: ResponsiveDimensions) =
    detailsCard("惩罚完成率", "未设置惩罚", false, monthlyStats, weeklyStats, searchQuery, filterState, onSearchQueryChange, filterItems, dimensions)
