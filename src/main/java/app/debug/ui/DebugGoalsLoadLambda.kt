/*
 * Suspending callable that starts goal loading for the given view model when invoked.
 */
package app.debug.ui

import androidx.lifecycle.viewModelScope
import com.oblatia.app.ui.debug.viewmodel.DebugGoalsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DebugGoalsLoadLambda(
    private val viewModel: DebugGoalsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Ignores the passed scope, and invoke returns without waiting for the load to finish.
        viewModel.viewModelScope.launch {
            loadGoalsData(viewModel)
        }
    }
}
