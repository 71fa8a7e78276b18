package app.debug.ui

import app.debug.consistency.DebugCategoriesTask
import com.oblatia.app.ui.debug.viewmodel.DebugCategoriesViewModel
import scheduler.ViewModelScopes

/**
 * This call site always passes null as the task's second argument.
 */
suspend fun LoadCategoriesEffect(viewModel: DebugCategoriesViewModel) {
    // Starts the view model's task in the view model's own scope
    startCoroutineDefaults(ViewModelScopes.scopeOf(viewModel), DebugCategoriesTask(viewModel, null))
}
