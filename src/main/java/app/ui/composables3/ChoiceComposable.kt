/*
 * Wraps a title and subtitle row as a (Composer, Int) function that can be invoked later. Mode 0
 * draws CategoryContentHelpers.ClickableTitleRow, and any other mode draws
 * GoalRewardScreens.ActionRow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.composables3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import goals.GoalRewardScreens

class ChoiceComposable(val title: String, val subtitle: String, val onClick: () -> Unit, val flags: Int, val mode: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // The stored flags get bit 0 set and pass through updateChangedFlags; the changed
            // argument of invoke is not used.
            0 -> CategoryContentHelpers.ClickableTitleRow(title, subtitle, onClick, composer, updateChangedFlags(flags or 1))
            else -> GoalRewardScreens.ActionRow(title, subtitle, onClick, composer, updateChangedFlags(flags or 1))
        }
    }
}
