/*
 * Resumption state for SessionRepository.loadSessions: on resume it saves the incoming value in
 * result, marks label, and calls loadSessions again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.data.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RepositoryContinuation(
    val repository: SessionRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var repoRef: SessionRepository? = null

    var date: String? = null

    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw value is stored, so a failure is kept wrapped rather than thrown here.
        this.result = result.value
        // Flags the continuation as resumed so the suspend function continues from its saved state
        this.label = this.label or Int.MIN_VALUE
        return SessionRepository.loadSessions(repository, null, this)
    }
}
