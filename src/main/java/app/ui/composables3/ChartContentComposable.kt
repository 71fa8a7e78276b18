package app.ui.composables3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.chart.simpleLineChart

/** Renders [simpleLineChart] with the given data. */
class ChartContentComposable(
    private val entries: List<ChartEntity>,
    private val labels: List<String>,
    private val heightDp: Float,
    private val contentDescription: String,
    private val tone: Long,
    private val behavior: List<Boolean>,
    private val testTag: String,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // Passes every stored argument on by name, unchanged; the class only keeps them so that
        // invoke can make the call.
        simpleLineChart(
            items = entries,
            labels = labels,
            heightDp = heightDp,
            contentDescription = contentDescription,
            tone = tone,
            behavior = behavior,
            testTag = testTag,
            modifier = modifier
        )
    }
}
