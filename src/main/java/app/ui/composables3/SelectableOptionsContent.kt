/*
 * Captures a selected flag, label, option list, select callback and initial value as a composable
 * lambda. When invoked later, it renders a SelectableOptions group with those arguments unchanged.
 */
package app.ui.composables3

import androidx.compose.runtime.Composable
import app.ui.options.SelectableOption
import app.ui.options.SelectableOptions

class SelectableOptionsContent(
    private val selected: Boolean,
    private val label: String,
    private val options: List<SelectableOption>,
    private val onSelect: () -> Unit,
    private val initialValue: Long
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SelectableOptions(selected = selected, label = label, options = options, onSelect = onSelect, initialValue = initialValue)
        return
    }
}
