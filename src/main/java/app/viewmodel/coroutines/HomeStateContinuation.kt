/*
 * Calls the view model's appCategoriesFlow with 0 and null, returning its result.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel

class HomeStateContinuation(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() = viewModel.appCategoriesFlow(0, null)
}
