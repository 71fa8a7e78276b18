/*
 * Holds the arguments for one of five ViewModelScopes action variants and replays the chosen
 * variant when invoked with a Composer, so it can be stored and called later as a (Composer, Int)
 * function.
 */
package app.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import scheduler.ViewModelScopes

class ComposableActionWrapper(
    private val enabled: Boolean,
    private val content: () -> Unit,
    private val changed: Int,
    private val mode: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Modes 0 to 3 each pick their own variant, and any other value, negative ones included,
        // falls through to actionVariant4. The incoming changedFlags is not used: every branch
        // passes the captured changed word with its lowest bit set, run through
        // updateChangedFlags.
        when (mode) {
            0 -> ViewModelScopes.actionVariant0(enabled, content, composer, updateChangedFlags(changed or 1))
            1 -> ViewModelScopes.actionVariant1(enabled, content, composer, updateChangedFlags(changed or 1))
            2 -> ViewModelScopes.actionVariant2(enabled, content, composer, updateChangedFlags(changed or 1))
            3 -> ViewModelScopes.actionVariant3(enabled, content, composer, updateChangedFlags(changed or 1))
            else -> ViewModelScopes.actionVariant4(enabled, content, composer, updateChangedFlags(changed or 1))
        }
    }
}
