/*
 * While the given scope is active, refreshes stats, detail and general data every 30 seconds for
 * the selected category. Ticks with no selection do nothing, and failures are swallowed so the
 * loop continues.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class PeriodicRefreshLambda(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // The delay comes first, so the first refresh happens 30 s after start, not
            // immediately.
            kotlinx.coroutines.delay(30_000)
            val currentCategory = viewModel.selectedCategoryState.value
            if (currentCategory != null) {
                try {
                    android.util.Log.d("HomeViewModel", "⏱️ 周期性自动刷新: categoryId=${currentCategory.id}")
                    viewModel.refreshCategoryStats(currentCategory.id)
                    viewModel.loadCategoryDetail(currentCategory.id)
                    viewModel.refreshData()
                } catch (e: Exception) {
                }
            }
        }
    }
}
