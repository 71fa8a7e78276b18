package app.debug.ui

import app.debug.consistency.DebugCategoriesTask
import com.oblatia.app.ui.debug.viewmodel.DebugCategoriesViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Starts the category load.
 */
suspend fun LoadCategoriesEffect(viewModel: DebugCategoriesViewModel) {
    // Starts the view model's task in the view model's own scope
    viewModel.viewModelScope.launch(block = DebugCategoriesTask(viewModel))
}
