package app.ui.composables3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.chart.completionLineChart
import app.ui.chart.punishmentChart
import app.ui.chart.rewardChart
import app.ui.chart.usageLineChart

/**
 * Renders one of four chart composables, chosen by [variant].
 */
class ChartSectionContent(
    private val items: List<ChartEntity>,
    private val modifier: Modifier,
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        // Any variant other than 0, 1 or 2, including negative values, falls through to
        // usageLineChart.
        when (variant) {
            0 -> completionLineChart(items = items, modifier = modifier)
            1 -> punishmentChart(items = items, modifier = modifier)
            2 -> rewardChart(items = items, modifier = modifier)
            else -> usageLineChart(items = items, modifier = modifier)
        }
    }
}
