package app.debug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.callComposable
import com.oblatia.app.utils.AdaptiveChartSizes
import com.oblatia.app.utils.AdaptiveFontSizes
import com.oblatia.app.utils.AdaptiveSpacing
import com.oblatia.app.utils.ScalingFactorUtils

/** Body of DebugScalingFactorScreen: one InfoCard per group of values computed by the screen. */
class ScalingInfoContentLambda(
    private val description: String,
    private val detailedInfo: String,
    private val metrics: ScalingFactorUtils.ScreenMetrics,
    private val factors: ScalingFactorUtils.ScalingFactors,
    private val spacing: AdaptiveSpacing,
    private val fonts: AdaptiveFontSizes,
    private val charts: AdaptiveChartSizes,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = callComposable(composer) {
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            DebugScalingFactorScreenKt.InfoCard("屏幕类型", description, currentComposer, 0)
            DebugScalingFactorScreenKt.InfoCard("当前屏幕", "${metrics.widthPx} × ${metrics.heightPx} px, 全局缩放 ${"%.3f".format(factors.globalScale)}", currentComposer, 0)
            DebugScalingFactorScreenKt.InfoCard("自适应间距", "水平: ${spacing.horizontalSpacing}\n垂直: ${spacing.verticalSpacing}", currentComposer, 0)
            DebugScalingFactorScreenKt.InfoCard("自适应字体", "标签: ${fonts.labelFontSize}\n名称: ${fonts.nameFontSize}", currentComposer, 0)
            DebugScalingFactorScreenKt.InfoCard("自适应图表", "饼图: ${"%.1f".format(charts.pieChartSize)} dp\n柱状图: ${"%.1f".format(charts.barChartHeight)} dp\n折线图: ${"%.1f".format(charts.lineChartHeight)} dp", currentComposer, 0)
            DebugScalingFactorScreenKt.InfoCard("详细信息", detailedInfo, currentComposer, 0)
        }
    }
}
