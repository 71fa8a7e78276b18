/*
 * Suspending callback that calls the debug view model's loadUsage with the fixed argument 14 and
 * ignores the scope it receives.
 */
package app.ui.composables

import com.oblatia.app.ui.debug.viewmodel.DebugAppsViewModel
import kotlinx.coroutines.CoroutineScope

class DebugAppsSuspendLambda(private val viewModel: DebugAppsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadUsage(14)
    }
}
