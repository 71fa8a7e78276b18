/*
 * Click handler for debug summary-table actions chosen by actionId. Known ids launch a matching
 * coroutine in viewModelScope, so invoke returns before the work finishes and repeated taps start
 * further coroutines. Unknown ids call refresh directly.
 */
package app.debug.ui

import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.GenerateBaseRecordsAction
import app.viewmodel.coroutines.DebugClearSummaryLambda
import app.viewmodel.coroutines.DebugTestDataAction
import app.viewmodel.coroutines.RebuildHistorySummaryLambda
import app.viewmodel.coroutines.SummaryTablesTaskLambda
import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DebugSummaryTablesActionLambda(
    private val viewModel: DebugSummaryTablesViewModel,
    private val actionId: Int
) : Function0<Unit> {
    override fun invoke() {
        // Ids 3 and 7 both generate base records, and id 5 passes null as the second argument. An
        // id such as 0 or 4 falls to else and refreshes synchronously on the calling thread.
        when (actionId) {
            3, 7 -> viewModel.viewModelScope.launch(block = GenerateBaseRecordsAction(viewModel))
            5 -> viewModel.viewModelScope.launch(block = DebugClearSummaryLambda(viewModel, null) as suspend CoroutineScope.() -> Unit)
            6 -> viewModel.viewModelScope.launch(block = DebugTestDataAction(viewModel))
            8 -> viewModel.viewModelScope.launch { RebuildHistorySummaryLambda(viewModel)() }
            11 -> viewModel.viewModelScope.launch(block = SummaryTablesTaskLambda(viewModel))
            // All other actions just refresh the tables
            else -> viewModel.refresh()
        }
    }
}
