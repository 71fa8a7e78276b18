/*
 * Stores a chart state, a nested composable action and a modifier, and when invoked renders them
 * through ViewModelScopes.ChartStateContent for mode 0 or ChartStateContentAlt for other modes.
 * onAction is passed along here and not called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.composables3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import scheduler.ViewModelScopes

class SwitchableComposable(
        val state: ChartState,
        val onAction: (Composer, Int) -> Unit,
        val modifier: Modifier,
        val flags: Int,
        val index: Int,
        val mode: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // The stored flags get bit 0 set and pass through updateChangedFlags; index goes last
            // and unchanged.
            0 -> ViewModelScopes.ChartStateContent(state, onAction, modifier, composer, updateChangedFlags(flags or 1), index)
            else -> ViewModelScopes.ChartStateContentAlt(state, onAction, modifier, composer, updateChangedFlags(flags or 1), index)
        }
    }
}
