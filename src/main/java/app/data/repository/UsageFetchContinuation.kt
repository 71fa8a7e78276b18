/*
 * Carries the saved repository, an index and the last resumed value for
 * TimerSessionRepository.finishSessionOnDay between suspension points. On resumption it re-enters
 * that method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.data.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [TimerSessionRepository.finishSessionOnDay].
 */
class UsageFetchContinuation(
    @JvmField val repository: TimerSessionRepository,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var savedRepository: TimerSessionRepository? = null
    @JvmField var index: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // The two zero arguments are passed along with this object, whose fields hold the state of
        // the suspended call.
        return repository.finishSessionOnDay(0, 0, this)
    }
}
