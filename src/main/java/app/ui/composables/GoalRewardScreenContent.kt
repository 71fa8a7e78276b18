/*
 * Chooses between the reward and punishment screens of GoalRewardScreens by mode, passing both the
 * same arguments.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import app.theme.ResponsiveDimensions
import app.ui.screens.GoalRewardScreens

@Composable
fun GoalRewardScreenContent(
    mode: Int,
    title: String,
    items: List<Any>,
    enabled: Boolean,
    onSelect: (Any) -> Unit,
    model: ResponsiveDimensions
) {

    // Only mode 0 picks the reward screen; any other value, such as 1 or -1, shows the punishment
    // screen.
    when (mode) {
        0 -> GoalRewardScreens.rewardScreen(title, items, enabled, onSelect, model)
        else -> GoalRewardScreens.punishmentScreen(title, items, enabled, onSelect, model)
    }
}
