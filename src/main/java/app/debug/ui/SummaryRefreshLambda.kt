/*
 * Ignores the coroutine scope it receives and only awaits the view model's refresh.
 */
package app.debug.ui

import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel
import kotlinx.coroutines.CoroutineScope

class SummaryRefreshLambda(
    private val viewModel: DebugSummaryTablesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
