package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.SettingsViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the backup settings into the view model; a failure is shown as an error in the UI state.
 */
class SettingsBackupLoadAction(
    val model: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val flow = model.backupSettingsDao.getSettingsFlow()
            // collect suspends for the life of the flow. The collector gets 0 here and 1 in
            // SettingsBackupSaveAction.
            flow.collect(SettingsBackupCollector(model, 0))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A null message still appears in the text, as "null".
            model.uiState.value = model.uiState.value.copy(
                error = "加载备份设置失败: ${e.message}"
            )
        }
    }
}
