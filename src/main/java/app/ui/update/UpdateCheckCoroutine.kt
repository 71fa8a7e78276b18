/*
 * Suspends the caller until the view model's update check returns.
 */
package app.ui.update

import com.oblatia.app.ui.viewmodel.UpdateViewModel

class UpdateCheckCoroutine(private val viewModel: UpdateViewModel) {
    suspend fun run() {
        viewModel.checkForUpdates()
    }
}
