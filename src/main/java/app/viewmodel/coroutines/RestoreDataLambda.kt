/*
 * Restores a backup through the view model's backupManager, passing null for all three arguments.
 * It reports the outcome as a message in uiState.error while loadingState is raised.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.SettingsViewModel

/** Coroutine body that restores data from a backup and reports the outcome in the UI state. */
class RestoreDataLambda(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        try {
                viewModel.loadingState.value = true
                
                val result = viewModel.backupManager.restoreBackup(null, null, null)
                // Unlike the backup flow in BackupSettingsLambda, success here sets only the
                // message and reloads nothing.
                if (result.isSuccess) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(error = "数据恢复成功")
                } else {
                    val error = result.exceptionOrNull()
                    viewModel.uiState.value = viewModel.uiState.value.copy(error = "数据恢复失败: ${error?.message}")
                }
            } catch (e: Exception) {
                viewModel.uiState.value = viewModel.uiState.value.copy(error = "数据恢复失败: ${e.message}")
            } finally {
                // Cleared in finally on every exit path.
                viewModel.loadingState.value = false
            }
    }
}
