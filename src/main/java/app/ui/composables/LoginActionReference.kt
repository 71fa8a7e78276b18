/*
 * Login screen action whose integer code picks the behavior. Code 0 checks the phone number and,
 * if it is valid, sends an SMS code. Any other code switches between login and register mode. Both
 * paths read and replace the view model's mutable UI state.
 */
package app.ui.composables

import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.SmsCodeSender
import app.viewmodel.coroutines.copy
import com.oblatia.app.ui.viewmodel.LoginViewModel
import kotlinx.coroutines.launch

internal class LoginActionReference(
    private val viewModel: LoginViewModel,
    private val action: Int
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            // LoginViewModel.sendSmsCode
            0 -> {
                val uiState = viewModel.mutableUiState
                val latestState = uiState.value
                // When the phone number is invalid, only the error text changes and no coroutine
                // starts.
                if (!LoginViewModel.isValidPhone(latestState.phoneNumber)) {
                    uiState.value = latestState.copy(
                        phoneNumberError = viewModel.context.getString(com.oblatia.app.R.string.error_invalid_phone)
                    )
                } else {
                    // SmsCodeSender gets the snapshot that was read before the check, not a fresh
                    // read of the state.
                    viewModel.viewModelScope.launch(block = SmsCodeSender(viewModel, latestState))
                }
            }
            // LoginViewModel.toggleRegisterMode
            else -> {
                val uiState = viewModel.mutableUiState
                // Typed codes, passwords, nickname and their errors are cleared so none carry over
                // between modes. The phone number and its error are kept.
                uiState.value = uiState.value.copy(
                    smsCode = "",
                    password = "",
                    confirmPassword = "",
                    nickname = "",
                    isRegisterMode = !uiState.value.isRegisterMode,
                    smsCodeError = null,
                    passwordError = null,
                    confirmPasswordError = null
                )
            }
        }
    }
}
