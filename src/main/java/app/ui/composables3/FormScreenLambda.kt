/*
 * Captures all forty arguments of ViewModelScopes.FormScreen and replays them when invoked as
 * composable content. The whole form can then be passed around as a single value and drawn later.
 * The class holds no logic of its own, so every field exists only to reach that call.
 */
package app.ui.composables3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import scheduler.ViewModelScopes

internal class FormScreenLambda(
    private val titleId: Int,
    private val subtitleId: Int,
    private val iconId: Int,
    private val enabled: Boolean,
    private val checked: Boolean,
    private val visible: Boolean,
    private val expanded: Boolean,
    private val labelId: Int,
    private val label: String,
    private val hintId: Int,
    private val hint: String,
    private val error: String,
    private val minLines: Int,
    private val maxLines: Int,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
    private val onTertiary: () -> Unit,
    private val options: List<Any>,
    private val multiSelect: Boolean,
    private val choices: List<Any>,
    private val allowNone: Boolean,
    private val content: @Composable () -> Unit,
    private val readOnly: Boolean,
    private val required: Boolean,
    private val focusable: Boolean,
    private val closable: Boolean,
    private val width: Int,
    private val height: Int,
    private val padding: Int,
    private val onOpen: () -> Unit,
    private val onClose: () -> Unit,
    private val bordered: Boolean,
    private val rounded: Boolean,
    private val filled: Boolean,
    private val outlined: Boolean,
    private val startMargin: Int,
    private val endMargin: Int,
    private val topMargin: Int,
    private val trailing: () -> Unit,
    private val colors: Modifier
) {

    /**
     * Invoke is composable, so it may only be called from another composable. Every call reads the
     * values fixed at construction, and changing what the form shows means building a new
     * instance.
     */
    @Composable
    operator fun invoke() {
        // Arguments go out positionally in exactly the constructor order. Adding, removing or
        // reordering a field without changing this call shifts every later argument. Swaps between
        // neighbours of the same type, such as minLines and maxLines, the three margins or the
        // callback trio, still compile and fail silently.
        ViewModelScopes.FormScreen(
            titleId, subtitleId, iconId, enabled, checked, visible, expanded,
            labelId, label, hintId, hint, error, minLines, maxLines,
            onPrimary, onSecondary, onTertiary, options, multiSelect, choices,
            allowNone, content, readOnly, required, focusable, closable,
            width, height, padding, onOpen, onClose,
            bordered, rounded, filled, outlined,
            startMargin, endMargin, topMargin, trailing, colors
        )
    }
}
