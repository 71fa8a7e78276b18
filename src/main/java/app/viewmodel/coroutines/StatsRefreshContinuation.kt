/*
 * Calls the view model's refreshStats with a null argument, returning its result.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.StatsViewModel

class StatsRefreshContinuation(private val viewModel: StatsViewModel) {

    suspend operator fun invoke() = viewModel.refreshStats(null)
}
