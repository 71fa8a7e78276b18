/*
 * Suspend wrapper that reloads the debug app list by calling viewModel.loadApps(); the scope
 * argument goes unused.
 */
package app.debug.ui

import com.oblatia.app.ui.debug.viewmodel.DebugAppsViewModel
import kotlinx.coroutines.CoroutineScope

class DebugAppsRefreshLambda(
    private val viewModel: DebugAppsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadApps()
    }
}
