/*
 * Builds the login and registration form in Compose, and wraps the pie-chart test screen for a
 * caller that holds an explicit Composer. loginScreen reads one UI state object from
 * LoginViewModel. Its login type and register flag decide which fields, buttons and labels appear.
 * Chip clicks write that state directly. Field edits, code sending, submission and the lower text
 * button go through handler objects built around the view model. An activity-result launcher and
 * two LaunchedEffects tie the external sign-in flow and the success callback to changes in that
 * state.
 */
package app.coroutine.result

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.callComposable
import app.debug.ui.DebugPieChartTestScreen
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.composables.GoogleSignInLaunchEffect
import app.ui.composables.LoginActionReference
import app.ui.composables.LoginFieldHandler
import app.ui.composables.LoginResultHandler
import app.viewmodel.coroutines.LoginType
import app.viewmodel.coroutines.copy
import com.oblatia.app.R
import com.oblatia.app.ui.viewmodel.LoginViewModel

object AppUiHelpers {
    /** PieChart 组件测试页（路由 debug_pie_chart_test），编译后形式的调用 */
    fun debugPieChartTestScreen(onNavigateBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        callComposable(composer) { DebugPieChartTestScreen(onNavigateBack) }
    }

    /** 登录页（路由 "login"）：登录方式、账号/验证码/密码输入、登录与注册切换；登录成功后回调 onLoginSuccess */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun loginScreen(onLoginSuccess: () -> Unit, onNavigateToRegister: () -> Unit, viewModel: LoginViewModel = viewModel()) {
        // The State object is kept beside the delegated uiState because GoogleSignInLaunchEffect
        // takes the State itself, not a snapshot of its value.
        val state = viewModel.uiState.collectAsState()
        val uiState by state
        // For each returned activity result, LoginResultHandler with 1 receives the result first.
        // Its data Intent, which may be null, then goes to handleGoogleSignInResult.
        val googleLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            LoginResultHandler(viewModel, 1)(it)
            viewModel.handleGoogleSignInResult(it.data)
        }
        // Keyed on googleSignInIntent, so the effect runs on first composition and is cancelled
        // and rerun whenever that value changes.
        LaunchedEffect(uiState.googleSignInIntent) { GoogleSignInLaunchEffect(state, googleLauncher, viewModel).run() }
        // Keyed on isLoginSuccess, so onLoginSuccess runs each time the flag becomes true, or on
        // first composition if it already is; a change back to false calls nothing.
        LaunchedEffect(uiState.isLoginSuccess) { if (uiState.isLoginSuccess) onLoginSuccess() }
        Column(
            Modifier.fillMaxSize().padding(24.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(stringResource(if (uiState.isRegisterMode) R.string.login_register_title else R.string.login_title), style = MaterialTheme.typography.headlineMedium)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                listOf(LoginType.PASSWORD to R.string.login_type_password, LoginType.SMS to R.string.login_type_sms,
                    LoginType.ALIPAY to R.string.login_alipay_quick, LoginType.GOOGLE to R.string.login_google_quick).forEach { (type, label) ->
                    FilterChip(uiState.loginType == type, { viewModel.uiState.value = uiState.copy(loginType = type, errorMessage = null) }, { Text(stringResource(label)) })
                }
            }
            // Quick login applies only outside register mode. For example, register mode with
            // GOOGLE selected gives false, so the account field shows, and the register checks
            // below add the code, password, confirm and nickname fields.
            val quickLogin = !uiState.isRegisterMode && uiState.loginType in listOf(LoginType.ALIPAY, LoginType.GOOGLE)
            if (quickLogin && uiState.loginType == LoginType.GOOGLE) Text(stringResource(R.string.login_google_description))
            if (!quickLogin) LoginField(uiState.phoneNumber, LoginFieldHandler(viewModel, 4), R.string.login_account, uiState.phoneNumberError)
            if (uiState.isRegisterMode || uiState.loginType == LoginType.SMS) {
                LoginField(uiState.smsCode, LoginFieldHandler(viewModel, 2), R.string.login_sms_code, uiState.smsCodeError)
                // Enabled only when countDown is exactly 0 and no send is running. With countDown
                // 42 the label reads 42s; a negative countdown disables the button but shows the
                // send label.
                TextButton({ LoginActionReference(viewModel, 0)() }, enabled = uiState.countDown == 0 && !uiState.isSendingCode) {
                    Text(if (uiState.countDown > 0) "${uiState.countDown}s" else stringResource(R.string.login_send_code))
                }
            }
            if (uiState.isRegisterMode || uiState.loginType == LoginType.PASSWORD) {
                // Masked while passwordVisible is false; the confirm field in register mode reads
                // the same flag, so both fields reveal together.
                LoginField(uiState.password, LoginFieldHandler(viewModel, 0), R.string.login_password, uiState.passwordError, !uiState.passwordVisible)
            }
            if (uiState.isRegisterMode) {
                LoginField(uiState.confirmPassword, LoginFieldHandler(viewModel, 1), R.string.login_confirm_password, uiState.confirmPasswordError, !uiState.passwordVisible)
                LoginField(uiState.nickname, LoginFieldHandler(viewModel, 3), R.string.login_nickname, null)
            }
            uiState.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Disabled while isLoading, and shows a spinner in place of text. The label checks
            // register mode first, so in register mode it reads login_register whatever chip is
            // selected.
            Button({ LoginResultHandler(viewModel, 0)(null) }, Modifier.fillMaxWidth(), enabled = !uiState.isLoading) {
                if (uiState.isLoading) CircularProgressIndicator() else Text(stringResource(when {
                    uiState.isRegisterMode -> R.string.login_register
                    uiState.loginType == LoginType.ALIPAY -> R.string.login_with_alipay
                    uiState.loginType == LoginType.GOOGLE -> R.string.login_with_google
                    else -> R.string.login_submit
                }))
            }
            // The label follows only the mode; the click itself is handled by LoginActionReference
            // with 1.
            TextButton({ LoginActionReference(viewModel, 1)() }) {
                Text(stringResource(if (uiState.isRegisterMode) R.string.login_have_account else R.string.login_no_account))
            }
        }
    }

    /**
     * error drives both isError and the supporting text, so a null error gives an unflagged field
     * with no message. hidden changes only the display, through PasswordVisualTransformation;
     * onChange still receives the plain text.
     */
    @Composable
    private fun LoginField(value: String, onChange: (String) -> Unit, label: Int, error: String?, hidden: Boolean = false) {
        OutlinedTextField(
            value, onChange, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) }, isError = error != null,
            supportingText = error?.let { { Text(it) } }, singleLine = true,
            visualTransformation = if (hidden) PasswordVisualTransformation() else VisualTransformation.None
        )
    }
}
