package app.ui.composables

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.CategoriesLoadJob

class CategoriesLoadSuspendAction(
    private val viewModel: com.oblatia.app.ui.viewmodel.CategoriesViewModel
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The given scope is ignored. The job runs in viewModelScope, so cancelling the caller
        // does not stop it.
        viewModel.viewModelScope.launch(block = CategoriesLoadJob(viewModel))
    }
}
