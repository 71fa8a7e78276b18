/*
 * Sends an SMS code for the phone number in the given form, toggling the sending flag and error
 * message in the view model's UI state, and starts the countdown only if sending succeeds.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/** 发送短信验证码（注册或登录用），成功后开始 60 秒倒计时 */
class SmsCodeSender(
    private val viewModel: LoginViewModel,
    private val formState: LoginUiState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.uiState
        state.value = state.value.copy(isSendingCode = true, errorMessage = null)
        val result = try {
            // The purpose is "register" in register mode and "login" otherwise. A thrown exception
            // becomes a failed Result, so the flag below is cleared either way.
            viewModel.userRepository.sendSmsCode(formState.phoneNumber, if (formState.isRegisterMode) "register" else "login")
        } catch (e: Exception) {
            Result.failure(e)
        }
        // A failure shows the exception message, or the fallback text if it has none; a success
        // clears the error.
        state.value = state.value.copy(isSendingCode = false, errorMessage = result.exceptionOrNull()?.let { it.message ?: "验证码发送失败" })
        // The countdown runs in the scope the caller passed.
        if (result.isSuccess) scope.startLoginCountdown(viewModel)
    }
}
