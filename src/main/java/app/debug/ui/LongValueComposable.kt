/*
 * Shows a NumberIndicator for index, coloured by value's bits read as unsigned.
 */
package app.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.chart.NumberIndicator

@Composable
fun LongValueComposable(
    index: Int,
    value: Long
) {
    NumberIndicator(index, Color(value.toULong()))
}
