/*
 * Copies each category list that the DAO flow emits into categoryList, suspending until that flow
 * completes.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.CategoriesViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadCategories(viewModel: CategoriesViewModel) {
        viewModel.categoryRepository.categoryDao.getAllCategoriesFlow().collect { categories ->
            viewModel.categoryList.value = categories
        }
}
