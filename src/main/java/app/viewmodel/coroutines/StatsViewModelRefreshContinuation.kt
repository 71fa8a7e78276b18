/*
 * Holds the result and flags for a suspended refreshStats call. On resume it saves the incoming
 * value, sets the top bit of resultFlags and calls the static refreshStats again with the model, 0
 * and this object, so that the call picks up from the progress stored here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.StatsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StatsViewModelRefreshContinuation(
    val model: StatsViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var resultFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the continuation as resumed so the suspend function continues from its saved state
        resultFlags = resultFlags or Int.MIN_VALUE
        return StatsViewModel.refreshStats(model, 0, this)
    }
}
