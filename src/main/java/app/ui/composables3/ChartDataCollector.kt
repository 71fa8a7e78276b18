package app.ui.composables3

import gestures.ChartGestureHandler

/**
 * Suspending pointer-input block for the chart; hands the scope, the callback and the data
 * to a [ChartGestureHandler].
 */
class ChartDataCollector(
    private val onSelect: (Int) -> Unit,
    private val values: List<Float>,
    private val labels: List<String>
) {
    /**
     * The same scope goes in twice: as the first argument and inside the ChartGestureHandler.
     */
    suspend operator fun invoke(scope: c1.y_2) {
        o.b3_2.e(scope, ChartGestureHandler(onSelect, scope, values, labels))
    }
}
