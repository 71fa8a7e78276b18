/*
 * Suspend lambda that starts the data consistency check in the view model's scope and returns at
 * once.
 */
package app.debug.ui

import androidx.lifecycle.viewModelScope
import app.debug.consistency.DataConsistencyCheck
import com.oblatia.app.ui.debug.viewmodel.DebugDataConsistencyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the data consistency check in the view model's scope.
 */
internal class DataConsistencyCheckCoroutine(
    private val viewModel: DebugDataConsistencyViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Ignores the given scope, so the check runs until the view model is cleared.
        viewModel.viewModelScope.launch(block = DataConsistencyCheck(viewModel))
    }
}
