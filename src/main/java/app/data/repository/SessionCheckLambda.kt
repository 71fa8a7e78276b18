/*
 * Runs as a two-argument suspend lambda that loads every session, picks the one whose id equals
 * sessionId, and closes it. label records which of the two DAO calls is pending. invoke builds a
 * fresh copy through create and starts it, and each later resumption re-enters invokeSuspend at
 * the branch that label selects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.data.repository

import com.oblatia.app.data.entity.AppSessionUserEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Finds the session with [sessionId] and closes it [endSeconds] seconds after its start.
 */
class SessionCheckLambda(
    @JvmField val repository: SessionRepository,
    @JvmField val endSeconds: Int,
    @JvmField val sessionId: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies the three captured values into a new instance bound to completion. The scope
        // value is not used.
        return SessionCheckLambda(repository, endSeconds, sessionId, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Each call starts a new instance at label 0, so this object's own label is never advanced
        // by invoke.
        return (create(scope, completion as Continuation<*>) as SessionCheckLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val repo = repository
        var value: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val dao = repo.sessionUserDao
                // label must be set before the call starts, so that a resumption after suspending
                // lands in branch 1 with the session list.
                label = 1
                value = suspend { dao.getAllSessions() }.startCoroutineUninterceptedOrReturn(this)
                if (value === suspended) {
                    return suspended
                }
            }
            1 -> value = result.getOrThrow()
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // This cast throws if the DAO result is not iterable. If no session has a matching id, the
        // function ends without a second DAO call.
        val session = (value as Iterable<*>)
            .firstOrNull { (it as AppSessionUserEntity).id == sessionId } as AppSessionUserEntity?
        if (session != null) {
            val startTime = session.startTime
            label = 2
            // The end time is startTime plus endSeconds in milliseconds. For example, startTime
            // 1,000,000 and endSeconds 90 give 1,090,000. The 1000L keeps the multiplication in
            // Long, so large second counts do not overflow Int.
            if (suspend { repo.sessionUserDao.closeOpenSession(sessionId, endSeconds * 1000L + startTime, endSeconds, System.currentTimeMillis()) }.startCoroutineUninterceptedOrReturn(this) === suspended
            ) {
                return suspended
            }
        }
        // This is reached after the close finished without suspending, or when no session matched.
        return Unit
    }
}
