@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ui.misc

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspending press handling; resuming re-enters that call.
 */
class SaveContinuation protected constructor() : ContinuationImpl(null) {

    /** Pointer scope kept across the suspension. */
    @JvmField
    var store: c1.g0_2? = null

    /** Observer kept across the suspension. */
    @JvmField
    var holder: CategoryChipContentLambda? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks a resumed call, so the press handling continues from its saved label.
        this.label = label or Int.MIN_VALUE
        return t4.d_2.o(null, null, null, null, this)
    }
}
