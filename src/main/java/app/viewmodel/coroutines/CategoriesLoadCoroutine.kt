/*
 * Collects the category DAO's observeAll flow into a CategoriesListCollector built with the view
 * model and 0.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.CategoriesViewModel

class CategoriesLoadCoroutine(private val viewModel: CategoriesViewModel) {

    suspend operator fun invoke() {
        viewModel.repository.categoryDao.observeAll().collect(CategoriesListCollector(viewModel, 0))
    }
}
