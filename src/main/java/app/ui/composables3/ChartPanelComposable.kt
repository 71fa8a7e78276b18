/*
 * Holds the arguments for Panel and passes them through in the same order when invoked inside a
 * composition. variant is read only to pick a when branch and is not forwarded to Panel.
 */
package app.ui.composables3

import androidx.compose.runtime.Composable

class ChartPanelComposable(
    private val animated: Boolean,
    private val showPlot: Boolean,
    private val title: String,
    private val primaryValue: Int,
    private val secondaryValue: Int,
    private val onClick: () -> Unit,
    private val onChange: (Boolean) -> Unit,
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        // Both branches make the same call.
        when (variant) {
            0 -> Panel(animated, showPlot, title, primaryValue, secondaryValue, onClick, onChange)
            else -> Panel(animated, showPlot, title, primaryValue, secondaryValue, onClick, onChange)
        }
    }
}
