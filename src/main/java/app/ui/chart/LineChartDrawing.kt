package app.ui.chart

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.ResponsiveDimensions
import app.ui.composables3.ChartCanvasDrawer

/** Draws [simpleLineChart]'s plot through [ChartCanvasDrawer]. */
fun DrawScope.drawLineChart(
    dimens: ResponsiveDimensions, values: List<Float>, labels: List<String>, maxValue: Float, validFlags: List<Boolean>, lineColor: Color
) = ChartCanvasDrawer(dimens, values, labels, maxValue, validFlags, lineColor).invoke(this)
