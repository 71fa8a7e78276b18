/*
 * Delegates to StatsViewModel.loadStats for the held view model and returns its result unchanged.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.StatsViewModel

class StatsLoadContinuation4(private val viewModel: StatsViewModel) {
    suspend fun invokeSuspend(): Any? {
        return StatsViewModel.loadStats(viewModel)
    }
}
