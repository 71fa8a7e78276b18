/*
 * Captures the arguments for simpleLineChart and draws it when the instance is invoked inside a
 * composition. Fields are renamed on the way: heightDp becomes maxValue, behavior becomes
 * validFlags, testTag becomes type, and tone is read as a packed ULong colour value.
 */
package app.ui.composables3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.chart.simpleLineChart

/** Renders [simpleLineChart] with the given data. */
class ChartContentComposable(
    private val entries: List<Float>,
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
        simpleLineChart(
            values = entries,
            labels = labels,
            maxValue = heightDp,
            label = contentDescription,
            lineColor = Color(tone.toULong()),
            validFlags = behavior,
            type = testTag,
            modifier = modifier
        )
    }
}
