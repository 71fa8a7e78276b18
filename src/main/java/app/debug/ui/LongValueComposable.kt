package app.debug.ui

import androidx.compose.runtime.Composable
import app.ui.chart.UiHelpers

@Composable
fun LongValueComposable(
    index: Int,
    value: Long
) {
    // Index and value pass through unchanged, with no range check on either.
    UiHelpers.NumberIndicator(index, value)
}
