package app.ui.misc

import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.WidgetDaysUpdater
import kotlinx.coroutines.launch
import com.oblatia.app.ui.viewmodel.WidgetSettingsViewModel

/**
 * Shared action for [value]: kind 0 looks up its word boundary in a text layout, kind 1 passes
 * it to a callback, other kinds launch a [WidgetDaysUpdater] for it in the view model's scope.
 */
class WidgetSettingsAction(
    val value: Int,
    val kind: Int,
    val owner: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        // owner's type must match kind, or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                // Only kind 0 returns a value; kinds 1 and above return Unit.
                return (owner as TextLayoutResult).getWordBoundary(value)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val navigate = owner as (Int) -> Any?
                navigate.invoke(value)
            }
            else -> {
                val viewModel = owner as WidgetSettingsViewModel
                viewModel.viewModelScope.launch { WidgetDaysUpdater(viewModel, value, null).invoke(this) }
            }
        }
        return Unit
    }
}
