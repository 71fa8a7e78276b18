/*
 * Delegates to the summary tables view model's refresh from a coroutine.
 */
package app.debug.ui

import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel

suspend fun RefreshSummaryTablesEffectC(viewModel: DebugSummaryTablesViewModel) {
    viewModel.refresh()
}
