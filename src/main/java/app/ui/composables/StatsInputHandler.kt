/*
 * Turns a selected filter string into a Stats view model update. By variant, it writes the
 * selection into one filter state and then calls the matching refresh method.
 */
package app.ui.composables

import androidx.lifecycle.viewModelScope
import com.oblatia.app.ui.viewmodel.StatsViewModel
import kotlinx.coroutines.launch

/** Merged lambdas for Stats screens. */
class StatsInputHandler(
    private val viewModel: StatsViewModel,
    private val variant: Int
) : (String) -> Unit {
    override fun invoke(selection: String) {
        // Variants 0 to 4 go to usage, completion, reward, punishment and trend. Any other value
        // updates the category filter. In every branch the filter is assigned before the refresh
        // call.
        when (variant) {
            0 -> { viewModel.usageFilter.value = selection; viewModel.refreshUsageData()
            }
            1 -> { viewModel.completionFilter.value = selection; viewModel.refreshCompletion() }
            2 -> { viewModel.rewardFilter.value = selection; viewModel.refreshReward() }
            3 -> { viewModel.punishmentFilter.value = selection; viewModel.refreshPunishment() }
            4 -> { viewModel.trendFilter.value = selection; viewModel.refreshTrend() }
            else -> { viewModel.categoryFilter.value = selection; viewModel.refreshCategory() }
        }
    }
}
