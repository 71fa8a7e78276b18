/*
 * Builds the reward and punishment completion list for every category in the selected period and
 * publishes it to rateState, with loadingState raised while it runs. For each category, rates come
 * from the compute helper for that period and are then replaced by markers: -1 for both sides when
 * the category name marks it as excluded, and -2 for a side whose goal text is missing or blank.
 * Any failure other than cancellation publishes an empty list.
 */
package app.viewmodel.coroutines

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import com.oblatia.app.ui.viewmodel.StatsViewModel
import com.oblatia.app.utils.CategoryUtils

/**
 * 加载各分类的奖罚完成数据
 */
suspend fun StatsViewModel.loadCategoryStats() {
    loadingState.value = true

    try {
        val categories = appCategoryDao.getAll()
        // If the selected period is not a String, the cast throws and the general catch below
        // publishes an empty list.
        val currentRange = selectedPeriod.value as String
        val statsList = mutableListOf<CategoryRewardPunishmentData>()
        // A category counts as enabled unless its name contains the exclusion marker.
        val enabledMap = categories.associate { it.id to !it.name.contains("排除统计") }

        for (category in categories) {
            val isEnabled = enabledMap[category.id] ?: true
            val goal = goalRewardPunishmentUserDao.getByCategory(category.id)
            val rewardText = goal?.rewardText
            val punishText = goal?.punishText
            val rewardTextEmpty = rewardText == null || rewardText.isBlank()
            val punishTextEmpty = punishText == null || punishText.isBlank()

            var rewardPercent: Float
            var punishPercent: Float

            if (!isEnabled) {
                // 分类明确排除时，不参与统计
                rewardPercent = -1f
                punishPercent = -1f
            } else {
                // A period label with no case here gives 0 for both rates, not an error.
                val pair = when (currentRange) {
                    "今日" -> computeTodayRates(category.id)
                    "昨日" -> computeYesterdayRates(category.id)
                    "本周" -> computeWeekRates(category.id)
                    "本月" -> computeMonthRates(category.id)
                    "总共" -> computeTotalRates(category.id)
                    else -> Pair(0f, 0f)
                }
                rewardPercent = pair.first
                punishPercent = pair.second

                // 如果未设置该目标文本，则在进度显示处使用 -2 标记
                if (rewardTextEmpty) rewardPercent = -2f
                if (punishTextEmpty) punishPercent = -2f
            }


            val style = CategoryUtils.styleFor(category.name)

            val statData = CategoryRewardPunishmentData(
                category,
                rewardPercent,
                punishPercent,
                style.emoji,
                style.color
            )
            statsList.add(statData)
        }

        rateState.value = statsList
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("StatsViewModel", "加载奖罚完成数据失败", e)
        rateState.value = emptyList()
    } finally {
        // Runs on success, failure and cancellation, so the loading flag is always cleared.
        loadingState.value = false
    }
}
