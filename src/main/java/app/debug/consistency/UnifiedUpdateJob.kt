package app.debug.consistency

import com.oblatia.app.ui.debug.viewmodel.DebugUnifiedUpdateViewModel

class UnifiedUpdateJob(
    private val viewModel: DebugUnifiedUpdateViewModel
) {
    // Collects update events for as long as the coroutine is active; this call does not return normally.
    suspend operator fun invoke() {
        // Events are handled one at a time, in the order the flow emits them.
        viewModel.updateManager.updateFlow.collect { progress ->
            viewModel.handleUpdateEvent(progress)
        }
    }
}
