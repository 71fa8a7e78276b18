/*
 * Starts goal data loading by launching a GoalDataLoader coroutine for the given view model.
 */
package app.ui.composables

import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.GoalDataLoader
import com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GoalRewardLoader(
    private val viewModel: GoalRewardPunishmentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument goes unused, so the job lives in viewModelScope, not the caller's
        // scope.
        viewModel.viewModelScope.launch(block = GoalDataLoader(viewModel))
    }
}
