/*
 * Performs a phone-and-password login through userRepository and reports it through the shared
 * uiState. Loading is turned on, then cleared along with either isLoginSuccess set or an error
 * message.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.LoginViewModel
import kotlinx.coroutines.CoroutineScope

class LoginCoroutine(private val viewModel: LoginViewModel, private val credentials: LoginUiState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The whole state is replaced by the submitted credentials, so their field values
        // overwrite what uiState held before.
        viewModel.uiState.value = credentials.copy(isLoading = true, errorMessage = null)
        try {
            val result = viewModel.userRepository.login(credentials.phoneNumber, credentials.password)
            if (result.isSuccess) {
                viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, isLoginSuccess = true)
            } else {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    isLoading = false,
                    errorMessage = result.exceptionOrNull()?.message ?: "登录失败"
                )
            }
        } catch (e: Exception) {
            // Any thrown exception, whatever its cause, is shown as the same network message.
            viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, errorMessage = "网络错误，请检查网络连接")
        }
    }
}
