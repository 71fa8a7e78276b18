/*
 * Maps kind 0 to 5 onto six composables and sends every other value, including negatives, to
 * AccountNotLoggedInContent. Each call receives the same stored content callback and the adjusted
 * flags.
 */
package app.ui.update

import androidx.compose.runtime.Composer
import app.compose.ComposeBridge.updateChangedFlags
import app.debug.ui.AboutScreen
import app.debug.ui.AccountNotLoggedInContent
import app.debug.ui.noGoalDisplay
import app.ui.screens.OffTimeComposeUtils
import scheduler.ViewModelScopes

/**
 * Recomposition callback that calls the composable selected by [kind]
 * again with the stored [content] callback and changed flags.
 */
class UpdateDialogSectionLambda(
    private val content: () -> Unit,
    private val changedFlags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is ignored; bit 0 is set on the stored flags, so stored
        // flags 2 become 3 before updateChangedFlags.
        val dirty = updateChangedFlags(changedFlags or 0b1)
        when (kind) {
            0 -> OffTimeComposeUtils.noUpdateContent(content, composer, dirty)
            1 -> OffTimeComposeUtils.notSupportedContent(content, composer, dirty)
            2 -> AboutScreen(content, composer, dirty)
            3 -> noGoalDisplay(content, composer, dirty)
            4 -> ViewModelScopes.actionContent(content, composer, dirty)
            5 -> ViewModelScopes.secondaryActionContent(content, composer, dirty)
            else -> AccountNotLoggedInContent(content, composer, dirty)
        }
    }
}
