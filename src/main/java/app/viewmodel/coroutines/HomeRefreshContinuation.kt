/*
 * Reloads yesterday's reward state through HomeViewModel, passing category 0 and a null date.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel

class HomeRefreshContinuation(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() = HomeViewModel.loadYesterdayRewardState(0, viewModel, null)
}
