/*
 * Handles text changes for the login and registration form, with variant choosing the field. Each
 * change writes the new text into the view model's state flow and clears the general error
 * message, and for every field except nickname it also clears that field's error. A new field
 * error is set only for non-empty input, so emptying a field never shows an error. Password
 * changes also recheck the confirmation in register mode, so a mismatch is caught whichever of the
 * two fields is edited last.
 */
package app.ui.composables

import app.viewmodel.coroutines.LoginType
import app.viewmodel.coroutines.copy
import com.oblatia.app.R
import com.oblatia.app.ui.viewmodel.LoginViewModel

        class LoginFieldHandler(
            private val viewModel: LoginViewModel,
            private val variant: Int
        ) : Function1<String, Unit> {
            // variant: 0 password, 1 confirm password, 2 SMS code, 3 nickname, otherwise phone number
            override fun invoke(input: String) {
                val newValue = input
                val flow = viewModel.uiStateFlow
                when (variant) {
                    0 -> {
                        flow.value = flow.value.copy(password = newValue, passwordError = null, errorMessage = null)
                        // For example, "abc" sets the too-short error formatted with 6, while ""
                        // or "abcdef" leaves it cleared.
                        if (newValue.isNotEmpty() && newValue.length < 6) {
                            val errorMessage = viewModel.context.getString(R.string.error_password_too_short, 6)
                            flow.value = flow.value.copy(passwordError = errorMessage)
                        }
                        // The recheck runs only when a confirmation exists; the confirmation is
                        // passed first and the password second, the same order variant 1 uses.
                        if (flow.value.isRegisterMode && flow.value.confirmPassword.isNotEmpty()) {
                            viewModel.validatePasswordMatch(flow.value.confirmPassword, newValue)
                        }
                    }
                    1 -> {
                        flow.value = flow.value.copy(confirmPassword = newValue, confirmPasswordError = null, errorMessage = null)
                        viewModel.validatePasswordMatch(newValue, flow.value.password)
                    }
                    2 -> {
                        flow.value = flow.value.copy(smsCode = newValue, smsCodeError = null, errorMessage = null)
                        // Any non-empty code other than exactly 6 characters is flagged, e.g.
                        // "12345" or "1234567".
                        if (newValue.isNotEmpty() && newValue.length != 6) {
                            val errorMessage = viewModel.context.getString(R.string.error_invalid_sms_code)
                            flow.value = flow.value.copy(smsCodeError = errorMessage)
                        }
                    }
                    3 -> {
                        // Nickname has no validation and clears no error.
                        flow.value = flow.value.copy(nickname = newValue)
                    }
                    else -> {
                        flow.value = flow.value.copy(phoneNumber = newValue, phoneNumberError = null, errorMessage = null)
                        val currentState = flow.value
                        if (newValue.isNotEmpty()) {
                            // SMS login means login mode with a type other than PASSWORD; register
                            // mode and password login validate as an account instead.
                            val isSmsLogin = !currentState.isRegisterMode && currentState.loginType != LoginType.PASSWORD
                            val isValid = if (isSmsLogin) {
                                LoginViewModel.isValidPhone(newValue)
                            } else {
                                LoginViewModel.isValidAccount(newValue)
                            }
                            if (!isValid) {
                                val errorMessage = if (isSmsLogin) {
                                    viewModel.context.getString(R.string.error_invalid_phone)
                                } else {
                                    viewModel.context.getString(R.string.error_invalid_account)
                                }
                                flow.value = flow.value.copy(phoneNumberError = errorMessage)
                            }
                        }
                    }
                }
            }
        }
