/*
 * Passes every event from the update manager's flow to onEvent, along with this scope.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectHomeFlow(
        viewModel: HomeViewModel,
) {
    viewModel.dataUpdateManager.updateFlow.collect { event ->
        viewModel.onEvent(event, this@collectHomeFlow)
    }
}
