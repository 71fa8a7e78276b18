/*
 * Composable lambda that renders the given items either as a goal list or as a reward list,
 * passing the flag through unchanged.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import goals.GoalList
import goals.RewardList

class ChipSectionComposable(
    private val variant: Int,
    private val flag: Boolean,
    private val items: List<Any?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Variants 0 and 1 pick GoalList, while 2 and every other value, negatives included, pick
        // RewardList.
        when (variant) {
            0 -> GoalList(items, flag)
            1 -> GoalList(items, flag)
            2 -> RewardList(items, flag)
            else -> RewardList(items, flag)
        }
    }
}
