/*
 * Callback that uses mode to decide what to do. Mode 0 submits the login view model and ignores
 * the input. Any other mode logs the ActivityResult's result code, and the cast throws if the
 * input is anything else.
 */
package app.ui.composables

import android.util.Log
import androidx.activity.result.ActivityResult
import com.oblatia.app.ui.viewmodel.LoginViewModel

internal class LoginResultHandler(
    private val viewModel: LoginViewModel,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> viewModel.submit()
            else -> Log.d("LoginScreen", "Google登录结果: resultCode=${(input as ActivityResult).resultCode}")
        }
    }
}
