/*
 * Runs one login attempt for the given form. It marks the shared state as loading, calls the
 * repository with the phone number, SMS code and optional referral code, then writes either
 * success or an error message back into the same state.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.LoginViewModel

class LoginAttemptAction(
    val viewModel: LoginViewModel,
    val formState: LoginUiState,
) {
    suspend fun run() {
        // Clearing errorMessage keeps a message from an earlier attempt from showing while this
        // one loads.
        viewModel.state.value = formState.copy(isLoading = true, errorMessage = null)

        try {
            // An empty nickname is sent as a null referral code.
            val result = viewModel.userRepository.login(
                phone = formState.phoneNumber,
                smsCode = formState.smsCode,
                referralCode = formState.nickname.ifEmpty { null },
            )

            result
                .onSuccess {
                    // This copies the current state value rather than formState, so changes made
                    // while the call ran are kept.
                    viewModel.state.value = viewModel.state.value.copy(
                        isLoading = false,
                        isLoginSuccess = true,
                    )
                }.onFailure { exception ->
                    viewModel.state.value = viewModel.state.value.copy(
                        isLoading = false,
                        errorMessage = exception.message ?: "登录失败",
                    )
                }
        } catch (e: Exception) {
            // Exceptions thrown by the call itself, as opposed to a failed Result, get a generic
            // network error message.
            viewModel.state.value = viewModel.state.value.copy(
                isLoading = false,
                errorMessage = "网络错误，请检查网络连接",
            )
        }
    }
}
