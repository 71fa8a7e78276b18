/*
 * Suspend wrapper that calls viewModel.refresh() in the launching coroutine and ignores the scope
 * it receives.
 */
package app.debug.ui

import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel
import kotlinx.coroutines.CoroutineScope

class DebugSummaryTablesRefreshLambda(
    private val viewModel: DebugSummaryTablesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
