/*
 * Logs out through the repository and clears currentUser, showing loading with no error meanwhile.
 * On failure currentUser stays set and the message goes into error, and loading ends either way.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.SettingsViewModel

class LogoutAction(@JvmField val viewModel: SettingsViewModel) {

    suspend fun run() {
        val stateFlow = viewModel.uiState
        try {
            stateFlow.value = stateFlow.value.copy(isLoading = true, error = null)
            viewModel.userRepository.logout()
            viewModel.currentUser.value = null
        } catch (e: Exception) {
            val source = stateFlow.value
            stateFlow.value = source.copy(error = "退出登录失败: ${e.message}")
        } finally {
            val source = stateFlow.value
            stateFlow.value = source.copy(isLoading = false)
        }
    }
}
