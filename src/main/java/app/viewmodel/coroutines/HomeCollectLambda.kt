/*
 * Collects the observed category stream and hands every emitted list to the view model, suspending
 * while the flow keeps emitting.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel

class HomeCollectLambda(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        viewModel.appCategoryDao.observeAll().collect { categories ->
            viewModel.onCategoriesChanged(categories)
        }
    }
}
