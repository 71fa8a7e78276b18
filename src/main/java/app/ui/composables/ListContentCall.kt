/*
 * Selects a renderer for the goal-reward items by mode: 0 calls k, 1 and 2 share the list layout,
 * and any other value uses the grid.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import app.ui.components.goalRewardGrid
import app.ui.components.goalRewardList
import kotlin.jvm.internal.k

class ListContentCall(
    val items: List<GoalRewardListItem>,
    val mode: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (mode) {
            0 -> k(list = items)
            1, 2 -> goalRewardList(list = items)
            else -> goalRewardGrid(list = items)
        }
    }
}
