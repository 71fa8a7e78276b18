/*
 * Runs a backup through the view model's backupManager and reports the outcome as a message in
 * uiState.error, with loadingState raised for the whole run.
 */
package app.viewmodel.coroutines


import com.oblatia.app.ui.viewmodel.SettingsViewModel


/** Coroutine body that creates a backup and reports the outcome in the UI state. */
class BackupSettingsLambda(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        try {
                viewModel.loadingState.value = true
                
                val result = viewModel.backupManager.createBackup()
                if (result.isSuccess) {
                    // The success message also goes into the error field, and only this branch
                    // reloads the backup info afterwards.
                    viewModel.uiState.value = viewModel.uiState.value.copy(error = "备份成功完成")
                    
                    viewModel.loadBackupInfo()
                } else {
                    val error = result.exceptionOrNull()
                    viewModel.uiState.value = viewModel.uiState.value.copy(error = "备份失败: ${error?.message}")
                }
            } catch (e: Exception) {
                viewModel.uiState.value = viewModel.uiState.value.copy(error = "备份失败: ${e.message}")
            } finally {
                // This is in finally, so the flag clears after success, after a failed Result and
                // after a thrown exception.
                viewModel.loadingState.value = false
            }
    }
}
