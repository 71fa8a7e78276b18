// ContinuationImpl and Result.value are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HomeLoadContinuation(
    val viewModel: HomeViewModel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var label: Int = 0

    var result: Any? = null

    var stateFlags: Int = 0

    var step: Int = 0

    var index: Int = 0

    var name: String? = null

    var current: HomeViewModel? = null

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        // Keeps the raw result object as the resumed function reads it.
        this.result = obj.value
        // Sets the top bit and keeps the lower flag bits before the frame re-enters the suspend
        // function.
        this.stateFlags = stateFlags or Int.Companion.MIN_VALUE
        // This frame is passed as the continuation with zero and null arguments, and whatever the
        // call returns is handed back unchanged.
        return viewModel.calculateRewardText(0, 0, 0, null, 0, this)
    }
}
