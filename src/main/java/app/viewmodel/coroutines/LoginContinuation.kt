/*
 * Continuation for LoginViewModel.submitLogin. On resume it records the result value, sets the
 * sign bit of stateBits and calls submitLogin again with the view model, null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.LoginViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoginContinuation(
    val viewModel: LoginViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var loginModel: LoginViewModel? = null
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        stateBits = stateBits or Int.MIN_VALUE
        return LoginViewModel.submitLogin(viewModel, null, this)
    }
}
