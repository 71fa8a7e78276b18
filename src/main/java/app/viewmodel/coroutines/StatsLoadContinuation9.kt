// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.StatsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Saved state for loadStats while it is suspended between steps.
 */
class StatsLoadContinuation9(@JvmField val viewModel: StatsViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField public var stepIndex: Int = 0
    @JvmField public var rawResult: Any? = null
    @JvmField public var stateBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the unwrapped result value for the resumed function
        rawResult = result.value
        // The sign bit tells loadStats it is being resumed, not called afresh.
        stateBits = stateBits or Int.MIN_VALUE
        return viewModel.loadStats(0, this)
    }
}
