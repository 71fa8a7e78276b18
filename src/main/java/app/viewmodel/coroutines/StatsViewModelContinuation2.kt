/*
 * Returns the result of the view model's loadCalendarStats suspending call.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.StatsViewModel

class StatsViewModelContinuation2(private val viewModel: StatsViewModel) {
    suspend fun invokeSuspend(): Any? {
        return viewModel.loadCalendarStats()
    }
}
