/*
 * Calls the view model's loadData(0) and returns whatever it yields.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel

class HomeViewModelContinuation6(private val viewModel: HomeViewModel) {
    suspend fun invokeSuspend(): Any? {
        return viewModel.loadData(0)
    }
}
