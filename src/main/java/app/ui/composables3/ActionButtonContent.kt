/*
 * Keeps a button's label, enabled state and click handler so a Composer can draw the button again
 * through one of two button composables.
 */
package app.ui.composables3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.goals.GoalRewardScreens

internal class ActionButtonContent(
    private val label: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val overrideFlag: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Selector 0 picks the compact period button and any other value picks the goal reward
        // button; invoke ignores its own Int argument.
        when (overrideFlag) {
            0 -> compactPeriodButton(
                label,
                enabled,
                onClick,
                p1,
                updateChangedFlags(changedFlags or 1)
            )

            else -> GoalRewardScreens.actionButton(label, enabled, onClick, p1,
                updateChangedFlags(changedFlags or 1))
        }
    }
}
