/*
 * Calls the view model's refresh repeatedly while its running flag stays true.
 */
package app.debug.consistency

import com.oblatia.app.ui.debug.viewmodel.DebugUnifiedUpdateViewModel
import kotlinx.coroutines.delay

class UnifiedUpdateLoop(private val viewModel: DebugUnifiedUpdateViewModel) {

    suspend fun run() {
        // The flag is checked only after each delay, so clearing it stops the loop once the
        // current wait ends.
        while (viewModel.isRunning) {
            // A pass refreshes only while loading is true.
            if (viewModel.loading.value) {
                viewModel.refresh()
            }
            // Poll every 5 seconds while the loop is active
            delay(5000L)
        }
    }
}
