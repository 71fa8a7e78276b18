/*
 * Runs one login attempt. It shows loading with the old error cleared, then calls
 * LoginViewModel.login; any exception ends loading with a network error message.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.LoginViewModel

class LoginAttemptCoroutine(private val viewModel: LoginViewModel, private val settings: LoginUiState) {

    suspend operator fun invoke() {
        // This state is built from the passed settings, not from the current uiState.
        viewModel.uiState.value = settings.copy(isLoading = true, errorMessage = null)

        try {
            LoginViewModel.login(viewModel, settings)
        } catch (e: Exception) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isLoading = false,
                errorMessage = "网络错误，请检查网络连接"
            )
        }
    }
}
