/*
 * Turns a fixed task index into a no-argument function that runs one SettingsViewModel action, so
 * it can be passed as an onClick.
 */
package app.ui.composables

import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.BackupSettingsLambda
import app.viewmodel.coroutines.LogoutAction
import app.viewmodel.coroutines.RestoreDataLambda
import com.oblatia.app.ui.viewmodel.SettingsViewModel
import kotlinx.coroutines.launch

class SettingsTaskLauncher(
    private val viewModel: SettingsViewModel,
    private val taskIndex: Int
) : () -> Unit {

    override fun invoke() {

        // Index 0 creates a backup and 1 restores data; any other index, including negatives,
        // calls logout.
        when (taskIndex) {
            0 -> viewModel.createBackup()

            1 -> viewModel.restoreData()

            else -> viewModel.logout()
        }
    }
}
