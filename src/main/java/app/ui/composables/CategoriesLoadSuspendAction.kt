/*
 * Suspend lambda object whose only work is calling refresh() on the given CategoriesViewModel.
 */
package app.ui.composables

import kotlinx.coroutines.CoroutineScope

class CategoriesLoadSuspendAction(
    private val viewModel: com.oblatia.app.ui.viewmodel.CategoriesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
