package dimens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.compose.packedTextUnit
import app.theme.DimensionsKt
import app.theme.ResponsiveDimensions

/** The current screen's dimensions (the line charts read them). */
@Composable
fun appDimensions(): ResponsiveDimensions = DimensionsKt.getResponsiveDimensions(currentComposer)

/** Line charts: gap between the Y-axis labels and the plot, their text size, and the vertical title column. */
val ResponsiveDimensions.axisLabelPadding: Dp get() = Dp(spacingXs)
val ResponsiveDimensions.axisLabelFontSize: TextUnit get() = packedTextUnit(captionSp)
val ResponsiveDimensions.titleWidth: Dp get() = 16.dp
val ResponsiveDimensions.titleFontSize: TextUnit get() = packedTextUnit(bodySmallSp)
