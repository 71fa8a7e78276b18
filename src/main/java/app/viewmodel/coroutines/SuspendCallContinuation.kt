// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the state of a suspended emit call, so the call can go on after resuming.
 */
class SuspendCallContinuation(
    val owner: PaymentResultCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var cachedOwner: PaymentResultCollector? = null
    var result: Result<Any?> = Result.success(null)

    // Sign bit marks that the continuation is being resumed
    var resultState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resultState = resultState or Int.MIN_VALUE
        // This re-enters emit with this continuation, which then picks up its saved state.
        return owner.emit(null, this)
    }
}
