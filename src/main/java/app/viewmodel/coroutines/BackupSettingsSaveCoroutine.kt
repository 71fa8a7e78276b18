/*
 * Saves one backup settings entity through the view model's DAO when invoked. Success leaves
 * uiState untouched; only a failure is reported, by setting the error text and keeping every other
 * field.
 */
package app.viewmodel.coroutines

import com.oblatia.app.data.entity.BackupSettingsEntity
import com.oblatia.app.ui.viewmodel.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

class BackupSettingsSaveCoroutine(private val viewModel: SettingsViewModel, private val backupSettings: BackupSettingsEntity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.backupSettingsDao.save(backupSettings)
        } catch (e: Exception) {
            viewModel.uiState.value = viewModel.uiState.value.copy(error = "更新备份设置失败: ${e.message}")
        }
    }
}
