package app.ui.misc

import app.viewmodel.coroutines.WidgetDaysUpdater
import com.oblatia.app.ui.viewmodel.WidgetSettingsViewModel

/**
 * Shared action for [value]: kind 0 looks it up in the layout of a [PagerState], kind 1 passes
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
                return (owner as PagerState).layout.g(value)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val navigate = owner as (Int) -> Any?
                navigate.invoke(value)
            }
            else -> {
                val viewModel = owner as WidgetSettingsViewModel
                a6.h1_2.k0(o3.l0_2.Z(viewModel), null, 0, WidgetDaysUpdater(viewModel, value, null), 3)
            }
        }
        return Unit
    }
}
