/*
 * Chart entry points called with an explicit Composer. hourChart and dayChart draw nothing for an
 * empty list. weekChart and weekSummaryChart share Bars, which plots the second or the third
 * element of each triple as bars scaled to the series maximum.
 */
package widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart3.hourlyBarChart
import app.compose.callComposable
import app.data.impl.UsageData
import app.ui.chart.usageLineChart

/** 首页使用量图：24小时用首页的小时柱状图，周期序列用统计页的使用时长折线图，其余每项一根柱，高度按最大值比例；无数据时不画 */
object UsageCharts {
    @JvmStatic
    fun hourChart(data: List<Pair<String, Long>>, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        // Seconds per hour ("0".."23") drawn by HourlyChartRenderer's hourly bar chart, in minutes per hour
        if (data.isNotEmpty()) callComposable(composer) { HourBars(data, modifier ?: Modifier) } else Unit
    @JvmStatic
    fun dayChart(data: List<Pair<String, Long>>, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        // The period chips' series (minutes per day, week or month) is the stats screen's usage line chart
        if (data.isNotEmpty()) callComposable(composer) { usageLineChart(data.map { UsageData(it.first, it.second.toInt(), 0f) }, modifier ?: Modifier) } else Unit
    /**
     * Plots each triple's second value; weekSummaryChart below plots the third.
     */
    @JvmStatic
    fun weekChart(data: List<Triple<String, Long, Long>>, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = bars(data.map { it.second }, modifier, composer)
    @JvmStatic
    fun weekSummaryChart(data: List<Triple<String, Long, Long>>, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = bars(data.map { it.third }, modifier, composer)

    /**
     * An empty list still reaches Bars, which returns before drawing anything.
     */
    private fun bars(values: List<Long>, modifier: Modifier?, composer: Composer) = callComposable(composer) { Bars(values, modifier ?: Modifier) }
}

@Composable
private fun HourBars(data: List<Pair<String, Long>>, modifier: Modifier) {
    // Each hour is looked up by its decimal label, so hours must be keyed "0" to "23". A missing
    // hour stays null, and 3599 s becomes 59 minutes.
    val minutes = (0 until 24).map { hour -> data.firstOrNull { it.first == "$hour" }?.let { (it.second / 60).toInt() } }
    // The theme's primary colour is passed as its packed value, converted to Long.
    val color = MaterialTheme.colorScheme.primary.value.toLong()
    Canvas(modifier) { hourlyBarChart("首页", minutes, emptyList<Int>(), color) }
}

@Composable
private fun Bars(values: List<Long>, modifier: Modifier) {
    // For an empty list this returns with nothing drawn.
    val max = values.maxOrNull() ?: return
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.Bottom) {
        // Each bar fills its share of the height: values 30 and 60 give 0.5 and 1.0. When the
        // maximum is 0 or less, every bar gets height 0 and nothing is divided by zero.
        values.forEach { v ->
            Box(Modifier.weight(1f).fillMaxHeight(if (max > 0) v.toFloat() / max else 0f).background(MaterialTheme.colorScheme.primary))
        }
    }
}
