/*
 * A state machine driven by label: 0 starts, 1 resumes after the wait for an event, 2 and 3 resume
 * after the forwarded call. receiver holds the pointer scope across suspensions and is cleared
 * before forwarding. Each call to invoke creates a fresh instance, so concurrent runs never share
 * label.
 */
package app.ui.misc

import app.ui.gesture.StateSync
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda

/**
 * Waits for one pointer event on the receiver scope and passes it on: to the press handling with
 * [state] and [holder] when it qualifies, otherwise to the handling with [source].
 */
class StateSyncLambda(
    @JvmField val state: CategoryChipContentLambda,
    @JvmField val holder: StateHolderLambda,
    @JvmField val source: StateSync,
    completion: Continuation<Any?>?,
) : RestrictedSuspendLambda(2, completion), (c1.g0_2, Continuation<Any?>) -> Any? {

    @JvmField
    var label = 0

    @JvmField
    var receiver: Any? = null

    /**
     * The captured fields are copied and the scope is stored as receiver for invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        @Suppress("UNCHECKED_CAST")
        val cont = StateSyncLambda(state, holder, source, completion as Continuation<Any?>?)
        cont.receiver = value
        return cont
    }

    override fun invoke(o: c1.g0_2, c: Continuation<Any?>): Any? =
        (create(o, c) as StateSyncLambda).invokeSuspend(Unit)

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val value: c1.g0_2
        when (label) {
            0 -> {
                l5.g_2.a0(o)
                val wrapper = receiver as c1.g0_2
                receiver = wrapper
                // label is set before the suspending call, so a later resume enters case 1 with
                // receiver still set.
                label = 1
                val r = t4.d_2.m(wrapper, this)
                if (r === suspended) return suspended
                return resume(wrapper, r, suspended)
            }
            1 -> {
                value = receiver as c1.g0_2
                l5.g_2.a0(o)
                return resume(value, o, suspended)
            }
            // Resumed after a forwarded call has completed; nothing is left to do.
            2, 3 -> {
                l5.g_2.a0(o)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private fun resume(value: c1.g0_2, o: Any?, suspended: Any): Any? {
        val event = o as c1.k_2
        // Press handling needs t4.d_2.A(event) to be true, bit 0x01 or 0x20 set in event.b, and no
        // element of event.a whose b() is true. Example: event.b = 0x02 fails the bit test.
        if (t4.d_2.A(event)
            && (event.b and 0x21) != 0
            && event.a.none { (it as c1.r_2).b() }
        ) {
            val state1 = state
            this.receiver = null
            this.label = 2
            if (t4.d_2.o(value, state1, holder, event, this) === suspended) {
                return suspended
            }
            return Unit
        }

        // Reached with A true only when the other press checks failed; in that case nothing is
        // forwarded and Unit is returned.
        if (!t4.d_2.A(event)) {
            val source1 = source
            this.receiver = null
            this.label = 3
            if (t4.d_2.p(value, source1, event, this) === suspended) {
                return suspended
            }
            return Unit
        }
        return Unit
    }
}
