package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.compose.packedTextUnit

enum class ScreenSize { Small, Medium, Large }

enum class ScreenDensity { Low, Medium, High, XHigh, XXHigh }

/**
 * Sizes for the current screen, built by [DimensionsKt.getResponsiveDimensions] (dp values as Float,
 * text sizes as packed sp). Only the members the screens read are named for use.
 */
class ResponsiveDimensions(
    val spacingXs: Float, val spacingS: Float, val spacingM: Float, val spacingL: Float, val spacingXl: Float,
    val cardPaddingS: Float, val cardPadding: Float, val cardPaddingL: Float, val cardPaddingXl: Float,
    val iconSizeS: Float, val iconSize: Float, val iconSizeL: Float, val buttonHeight: Float,
    val cornerRadiusS: Float, val cornerRadius: Float, val chartHeightS: Float, val chartHeight: Float, val chartHeightXs: Float,
    val captionSp: Long, val bodySmallSp: Long, val bodySp: Long, val titleSp: Long, val headlineSp: Long, val displaySp: Long,
    val dividerThickness: Float, val borderWidth: Float, val elevation: Float,
    val iconFontSp: Long, val labelSp: Long, val emojiSp: Long,
    val chipPadding: Float, val chipHeight: Float, val chipSpacing: Float, val dotSize: Float, val badgeSize: Float, val progressHeight: Float,
    val chartAxisStroke: Float, val chartGridStroke: Float,
    val pieChartSize: Float, val barChartHeight: Float, val legendWidth: Float, val maxBarPercent: Int,
    val chartPointRadius: Float, val chartLineWidth: Float, val chartPaddingStart: Float, val chartPaddingEnd: Float,
    val chartPaddingTop: Float, val chartLabelOffset: Float, val chartTickLength: Float, val chartMinAlpha: Float,
    val chartDashOn: Float, val chartDashOff: Float
) {
    val chartAxisStrokeWidth: Dp get() = Dp(chartAxisStroke)
    val chartGridStrokeWidth: Dp get() = Dp(chartGridStroke)
    val iconFontSize: TextUnit get() = packedTextUnit(iconFontSp)
}
