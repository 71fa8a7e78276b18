/*
 * Asks StatsViewModel to load statistics for this view model, passing 0.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.StatsViewModel

class StatsContinuation2(private val viewModel: StatsViewModel) {

    suspend operator fun invoke() = StatsViewModel.loadStats(viewModel, 0)
}
