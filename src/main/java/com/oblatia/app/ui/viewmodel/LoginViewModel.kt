package com.oblatia.app.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.UserRepository
import app.viewmodel.coroutines.AlipayLoginCoroutine
import app.viewmodel.coroutines.LoginAttemptAction
import app.viewmodel.coroutines.LoginCoroutine
import app.viewmodel.coroutines.LoginType
import app.viewmodel.coroutines.LoginUiState
import app.viewmodel.coroutines.copy
import app.viewmodel.coroutines.startLoginCountdown
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import payment.AlipayAuthClient

/** 登录：密码登录、短信验证码登录、支付宝登录 */
class LoginViewModel(
    application: Application,
    val userRepository: UserRepository,
    val alipayAuthClient: AlipayAuthClient?
) : AndroidViewModel(application) {
    val context: Context get() = getApplication()
    val uiState = MutableStateFlow(
        LoginUiState("", "", "", "", "", LoginType.PASSWORD, false, false, false, false, 0, false, null, null, null, null, null, null)
    )
    val state get() = uiState
    val _uiState get() = uiState
    val uiStateFlow get() = uiState
    val mutableUiState get() = uiState

    /** Sets the confirmation error when the two passwords differ. */
    fun validatePasswordMatch(confirmPassword: String, password: String) {
        uiState.value = uiState.value.copy(
            confirmPassword = confirmPassword, password = password,
            confirmPasswordError = if (confirmPassword.isNotEmpty() && confirmPassword != password) "两次输入的密码不一致" else null
        )
    }

    /** Logs in with the way chosen on the login page. */
    fun submit() {
        val current = uiState.value
        when (current.loginType) {
            LoginType.SMS -> viewModelScope.launch { LoginAttemptAction(this@LoginViewModel, current).run() }
            LoginType.ALIPAY -> viewModelScope.launch(block = AlipayLoginCoroutine(this))
            else -> viewModelScope.launch { login(this@LoginViewModel, current) }
        }
    }

    fun startCountdown() = viewModelScope.launch { startLoginCountdown(this@LoginViewModel) }

    companion object {
        /** 中国大陆手机号：1 开头、第二位 3-9，共 11 位 */
        @JvmStatic
        fun isValidPhone(phone: String) = Regex("^1[3-9]\\d{9}$").matches(phone)

        /** 账号：手机号或邮箱 */
        @JvmStatic
        fun isValidAccount(account: String) = isValidPhone(account) || android.util.Patterns.EMAIL_ADDRESS.matcher(account).matches()

        @JvmStatic
        suspend fun login(viewModel: LoginViewModel, credentials: LoginUiState) =
            coroutineScope { LoginCoroutine(viewModel, credentials)(this) }
    }
}
