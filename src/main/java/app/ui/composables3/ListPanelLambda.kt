/*
 * Holds the five arguments of ViewModelScopes.ListPanel and forwards them unchanged, in order,
 * when invoked as composable content.
 */
package app.ui.composables3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import scheduler.ViewModelScopes

internal class ListPanelLambda(
    private val items: List<Any>,
    private val selectedIndex: Int,
    private val itemContent: @Composable () -> Unit,
    private val colors: Modifier,
    private val columns: Int
) {

    @Composable
    operator fun invoke() {
        // This call is positional, so its order must stay in step with the constructor.
        ViewModelScopes.ListPanel(items, selectedIndex, itemContent, colors, columns)
    }
}
