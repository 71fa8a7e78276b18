@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ui.misc

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspending wait for a pointer event; resuming re-enters that wait.
 */
class LoadContinuation protected constructor() : ContinuationImpl(null) {

    /** Pointer scope kept across the suspension. */
    @JvmField
    var store: c1.g0_2? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this as a resumed call, so the state machine continues
        // instead of restarting.
        this.label = label or Int.MIN_VALUE
        return t4.d_2.m(null, this)
    }
}
