/*
 * Drives the login and registration screen from one MutableStateFlow of LoginUiState. Field edits
 * and validation write new copies of that state. submit takes a snapshot, checks the error fields
 * that the chosen mode shows, and hands the snapshot to the coroutine for register, SMS, Alipay or
 * password login. Google login instead only publishes a sign-in Intent for the UI to launch. Its
 * result returns through handleGoogleSignInResult, which calls the repository and writes success
 * or an error message back into the same state.
 */
package com.oblatia.app.ui.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.UserRepository
import app.viewmodel.coroutines.AlipayLoginCoroutine
import app.viewmodel.coroutines.LoginAttemptAction
import app.viewmodel.coroutines.LoginAttemptCoroutine
import app.viewmodel.coroutines.LoginCoroutine
import app.viewmodel.coroutines.LoginType
import app.viewmodel.coroutines.LoginUiState
import app.viewmodel.coroutines.copy
import app.viewmodel.coroutines.startLoginCountdown
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import payment.AlipayAuthClient

/** 登录：密码登录、短信验证码登录、支付宝登录、Google 登录，以及注册 */
class LoginViewModel(
    application: Application,
    val userRepository: UserRepository,
    val alipayAuthClient: AlipayAuthClient?
) : AndroidViewModel(application) {
    val context: Context get() = getApplication()
    /**
     * Starts on LoginType.PASSWORD with the five strings empty, every flag false, the count at 0
     * and the nullable fields null.
     */
    val uiState = MutableStateFlow(
        LoginUiState("", "", "", "", "", LoginType.PASSWORD, false, false, false, false, 0, false, null, null, null, null, null, null)
    )
    /**
     * These four getters return the same flow object, so a write through any of them is seen
     * through all.
     */
    val state get() = uiState
    val _uiState get() = uiState
    val uiStateFlow get() = uiState
    val mutableUiState get() = uiState

    /** Sets the confirmation error when the two passwords differ. */
    fun validatePasswordMatch(confirmPassword: String, password: String) {
        // An empty confirmation clears the error. For example, password "abc" with confirmation
        // "abd" sets it, while confirmation "" removes it.
        uiState.value = uiState.value.copy(
            confirmPassword = confirmPassword, password = password,
            confirmPasswordError = if (confirmPassword.isNotEmpty() && confirmPassword != password) "两次输入的密码不一致" else null
        )
    }

    /** Registers in register mode, else logs in with the way chosen on the login page. */
    fun submit() {
        // The snapshot, not the live state, is passed on, so edits made after submit do not reach
        // the running request.
        val current = uiState.value
        if (!fieldsValid(current)) return
        // Register mode is tested first, so the chosen login type is ignored while registering.
        // The else branch therefore reaches login with isRegisterMode false.
        when {
            current.isRegisterMode -> viewModelScope.launch { LoginAttemptCoroutine(this@LoginViewModel, current)() }
            current.loginType == LoginType.SMS -> viewModelScope.launch { LoginAttemptAction(this@LoginViewModel, current).run() }
            // Here this is the view model itself, and the AlipayLoginCoroutine object is used as
            // the coroutine body.
            current.loginType == LoginType.ALIPAY -> viewModelScope.launch(block = AlipayLoginCoroutine(this))
            // GoogleSignInLaunchEffect starts the sign-in screen; its result comes back to handleGoogleSignInResult
            current.loginType == LoginType.GOOGLE -> uiState.value = current.copy(errorMessage = null,
                googleSignInIntent = GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN).signInIntent)
            else -> viewModelScope.launch { login(this@LoginViewModel, current) }
        }
    }

    /** Only with no error under a shown field, and (to register) a confirmation equal to the password, does a request go out. */
    private fun fieldsValid(current: LoginUiState): Boolean {
        // Compared again here because validatePasswordMatch leaves no error while the confirmation
        // is empty. Password "abc" with an empty confirmation is rejected only by this check.
        if (current.isRegisterMode && current.confirmPassword != current.password) {
            uiState.value = current.copy(confirmPasswordError = "两次输入的密码不一致")
            return false
        }
        // Alipay and Google modes check no field errors, and all on an empty list is true, so
        // outside register mode they always pass.
        val shown = when {
            current.isRegisterMode -> listOf(current.phoneNumberError, current.smsCodeError, current.passwordError, current.confirmPasswordError)
            current.loginType == LoginType.SMS -> listOf(current.phoneNumberError, current.smsCodeError)
            current.loginType == LoginType.PASSWORD -> listOf(current.phoneNumberError, current.passwordError)
            else -> emptyList()
        }
        return shown.all { it == null }
    }

    /** Google 登录页返回后：取得账户则在服务器登录，否则显示失败原因 */
    fun handleGoogleSignInResult(data: Intent?) = viewModelScope.launch {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        // Failures of the sign-in task and of the server call are both caught here and end up as
        // one Result.
        val result = runCatching {
            // A failed task with no exception still fails, with the message "未取得账户".
            if (!task.isSuccessful) throw task.exception ?: IllegalStateException("未取得账户")
            // Null account fields go to the server as empty strings. getOrThrow turns a failed
            // repository Result into an exception for runCatching.
            task.result.run { userRepository.googleLogin(id ?: "", email ?: "", displayName ?: "", photoUrl?.toString() ?: "", idToken ?: "").getOrThrow() }
        }
        // Success clears errorMessage. Failure leaves isLoginSuccess false and prefixes the
        // cause's message.
        uiState.value = uiState.value.copy(isLoginSuccess = result.isSuccess, errorMessage = result.exceptionOrNull()?.let { "Google登录失败: ${it.message}" })
    }

    /**
     * Returns the Job, so a caller can cancel a running countdown.
     */
    fun startCountdown() = viewModelScope.launch { startLoginCountdown(this@LoginViewModel) }

    /**
     * Static checks usable without an instance. An 11-digit string starting "15" passes
     * isValidPhone, while one starting "12" or of any other length fails.
     */
    companion object {
        /** 中国大陆手机号：1 开头、第二位 3-9，共 11 位 */
        @JvmStatic
        fun isValidPhone(phone: String) = Regex("^1[3-9]\\d{9}$").matches(phone)

        /** 账号：手机号或邮箱 */
        @JvmStatic
        fun isValidAccount(account: String) = isValidPhone(account) || android.util.Patterns.EMAIL_ADDRESS.matcher(account).matches()

        /** The body LoginAttemptCoroutine runs: in register mode a new account (SMS code) that is then logged in, else password login. */
        @JvmStatic
        suspend fun login(viewModel: LoginViewModel, credentials: LoginUiState) {
            // Outside register mode the work is LoginCoroutine, run inside coroutineScope so that
            // login returns only after it and any children it starts have finished.
            if (!credentials.isRegisterMode) return coroutineScope { LoginCoroutine(viewModel, credentials)(this) }
            // Registration sends the phone number, password, SMS code and nickname taken from the
            // snapshot.
            val result = viewModel.userRepository.register(credentials.phoneNumber, credentials.password, credentials.smsCode, credentials.nickname)
            // isLoading is cleared in both outcomes. A failure whose exception has no message
            // shows "注册失败".
            viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, isLoginSuccess = result.isSuccess,
                errorMessage = result.exceptionOrNull()?.let { it.message ?: "注册失败" })
        }
    }
}
