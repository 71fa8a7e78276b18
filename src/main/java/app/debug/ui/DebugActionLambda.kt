/*
 * Turns an integer kind into one debug action on DebugAppsViewModel, so a single class can serve
 * as several no-argument callbacks.
 */
package app.debug.ui

import androidx.lifecycle.viewModelScope
import app.debug.consistency.clearConsistencyData
import app.debug.consistency.exportConsistency
import app.debug.consistency.fixInconsistencies
import app.debug.consistency.recheckConsistency
import app.debug.consistency.resetConsistencyStats
import com.oblatia.app.ui.debug.viewmodel.DebugAppsViewModel
import kotlinx.coroutines.launch

class DebugActionLambda(
    private val viewModel: DebugAppsViewModel,
    private val kind: Int
) : () -> Unit {
    // kind selects which debug action runs; 0..4 launch a coroutine in the view model's scope
    override fun invoke() {
        // Kinds 0 to 4 return as soon as their coroutine is launched. The work runs in
        // viewModelScope and stops if that scope is cancelled. Any other kind calls loadUsage(14)
        // directly.
        when (kind) {
            0 -> viewModel.viewModelScope.launch { recheckConsistency(viewModel) }
            1 -> viewModel.viewModelScope.launch { fixInconsistencies(viewModel) }
            2 -> viewModel.viewModelScope.launch { clearConsistencyData(viewModel) }
            3 -> viewModel.viewModelScope.launch { exportConsistency(viewModel) }
            4 -> viewModel.viewModelScope.launch { resetConsistencyStats(viewModel) }
            else -> viewModel.loadUsage(14)
        }
    }
}
