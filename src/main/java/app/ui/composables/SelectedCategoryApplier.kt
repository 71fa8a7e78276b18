/*
 * Reads the selected category once and, when it is not null, asks the home view model to refresh
 * stats for that category's id. A null selection does nothing, so callers must run it again after
 * the selection changes.
 */
package app.ui.composables

import androidx.compose.runtime.State
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class SelectedCategoryApplier(
    val selectedCategoryState: State<AppCategoryEntity?>,
    val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        selectedCategoryState.value?.let { category ->
            viewModel.refreshCategoryStats(category.id)
        }
    }
}
