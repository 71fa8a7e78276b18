/*
 * Suspending callable that, when invoked, calls loadSessions on its view model and ignores the
 * scope argument.
 */
package app.debug.ui

import com.oblatia.app.ui.debug.viewmodel.DebugSessionsViewModel
import kotlinx.coroutines.CoroutineScope

internal class DebugSessionsLoadLambda(
    private val viewModel: DebugSessionsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSessions()
    }
}
