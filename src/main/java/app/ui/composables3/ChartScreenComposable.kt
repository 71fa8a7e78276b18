/*
 * Captures the full set of ChartScreen arguments at construction and forwards them unchanged when
 * the instance is invoked inside a composition. The content lambda and the three action callbacks
 * are held as given and passed straight through.
 */
package app.ui.composables3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.chart.ChartScreenContent
import scheduler.ChartScreen

/**
 * Renders [ChartScreen] with the given state, content and callbacks.
 */
class ChartScreenComposable(
    private val chartState: ChartIntent,
    private val details: ChartScreenContent,
    private val hasData: Boolean,
    private val theme: ChartTheme,
    private val content: @Composable () -> Unit,
    private val fromViewModel: Boolean,
    private val normalExit: Boolean,
    private val updatedUsage: Boolean,
    private val chartChildren: Boolean,
    private val initialMonth: Int,
    private val showLabels: Int,
    private val style: Int,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val firstToggle: Boolean,
    private val secondToggle: Boolean,
    private val thirdToggle: Boolean,
    private val fourthToggle: Boolean,
    private val index: Int,
    private val count: Int,
    private val position: Int,
    private val onTertiaryAction: () -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position in declaration order, so swapping same-typed fields,
        // such as the four Boolean toggles or the Int index, count and position, would still
        // compile but feed the wrong parameters.
        ChartScreen(
            chartState,
            details,
            hasData,
            theme,
            content,
            fromViewModel,
            normalExit,
            updatedUsage,
            chartChildren,
            initialMonth,
            showLabels,
            style,
            onPrimaryAction,
            onSecondaryAction,
            firstToggle,
            secondToggle,
            thirdToggle,
            fourthToggle,
            index,
            count,
            position,
            onTertiaryAction,
            modifier
        )
    }
}
