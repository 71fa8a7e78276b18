/*
 * Returns the result of the view model's queryAllAppDetails, called with null.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel

class HomeViewModelContinuation4(private val viewModel: HomeViewModel) {
    suspend fun invokeSuspend(): Any? {
        return viewModel.queryAllAppDetails(null)
    }
}
