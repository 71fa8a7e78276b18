/*
 * Suspend lambda object whose only work is calling refresh() on the given ExcludedAppsViewModel.
 */
package app.ui.composables

import kotlinx.coroutines.CoroutineScope

class ExcludedAppsRefreshSuspendAction(
    private val viewModel: com.oblatia.app.ui.viewmodel.ExcludedAppsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
