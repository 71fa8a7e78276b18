/*
 * Captures one set of action-button arguments as a composable lambda so it can be passed around
 * and drawn later. On invocation it renders either a plain button or a badged button, chosen by
 * useBadge.
 */
package app.ui.composables3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.widgets.ActionButtonWithBadge
import app.ui.widgets.PlainActionButton

class ActionButtonContent2(
    private val text: String,
    private val onClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val enabled: Boolean,
    private val count: Int,
    private val modifier: Modifier,
    private val useBadge: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit {
        // useBadge only picks which widget draws. Both calls receive identical arguments, so
        // adding or changing a parameter means editing both branches.
        if (!useBadge) {
            PlainActionButton(text = text, onClick = onClick, onSecondaryClick = onSecondaryClick, enabled = enabled, count = count, modifier = modifier)
        } else {
            ActionButtonWithBadge(text = text, onClick = onClick, onSecondaryClick = onSecondaryClick, enabled = enabled, count = count, modifier = modifier)
        }
        return
    }
}
