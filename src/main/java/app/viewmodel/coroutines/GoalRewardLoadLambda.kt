/*
 * Fetches the default category id, then the category reward map, from the repository and publishes
 * each into its state.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel

class GoalRewardLoadLambda(private val viewModel: GoalRewardPunishmentViewModel) {
    suspend fun invoke() {
        viewModel.firstState.value = viewModel.appRepository.getDefaultCategoryId()
        viewModel.secondState.value = viewModel.appRepository.loadCategoryRewardMap()
    }
}
