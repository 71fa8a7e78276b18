/*
 * Picks a chart by variant: 0 gives completion, 1 punishment, 2 reward, and any other value usage.
 * The untyped items list is narrowed with filterIsInstance, so elements of the wrong type are
 * dropped; passing only RewardPunishmentData with variant 0 yields an empty UsageData list.
 */
package app.ui.composables3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.data.impl.RewardPunishmentData
import app.data.impl.UsageData
import app.ui.chart.completionLineChart
import app.ui.chart.punishmentChart
import app.ui.chart.rewardChart
import app.ui.chart.usageLineChart

/**
 * Renders one of four chart composables, chosen by [variant].
 */
class ChartSectionContent(
    private val items: List<*>,
    private val modifier: Modifier,
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> completionLineChart(items.filterIsInstance<UsageData>(), modifier = modifier)
            1 -> punishmentChart(items.filterIsInstance<RewardPunishmentData>(), modifier = modifier)
            2 -> rewardChart(items.filterIsInstance<RewardPunishmentData>(), modifier = modifier)
            else -> usageLineChart(items.filterIsInstance<UsageData>(), modifier = modifier)
        }
    }
}
