/*
 * Observes the current user from the user repository and feeds each emission to
 * SettingsBackupCollector, created with 1.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the stored settings into the view model.
 */
class SettingsBackupSaveAction(
    val model: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = model.userRepository.observeCurrentUser()
        // Has no catch, so flow failures reach the caller.
        flow.collect(SettingsBackupCollector(model, 1))
    }
}
