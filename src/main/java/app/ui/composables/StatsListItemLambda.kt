/*
 * Renders one lazy list item for Stats, passing the current values of three states, an input
 * handler and the dimensions to a filter section.
 */
package app.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.theme.ResponsiveDimensions
import app.ui.screens.GoalRewardScreens
import com.oblatia.app.ui.viewmodel.StatsViewModel

/** Merged lambdas for Stats screens. */
class StatsListItemLambda(
    private val filters: ResponsiveDimensions,
    private val titleState: State<*>,
    private val listState: State<*>,
    private val flagState: State<*>,
    private val viewModel: StatsViewModel,
    private val variant: Int
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        // Variant 0 shows the usage section with handler variant 0. Any other value shows the
        // completion section with handler variant 1, so a selection there sets completionFilter
        // and calls refreshCompletion.
        when (variant) {
            // The state values are read during composition, so a change to any of the three states
            // recomposes this item.
            0 -> { GoalRewardScreens.UsageFilterSection(titleState.value, listState.value, flagState.value, StatsInputHandler(viewModel, 0), filters) }
            else -> { GoalRewardScreens.CompletionFilterSection(titleState.value, listState.value, flagState.value, StatsInputHandler(viewModel, 1), filters) }
        }
    }
}
