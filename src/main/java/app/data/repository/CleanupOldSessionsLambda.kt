/*
 * Deletes user session rows older than a given number of days and logs the cutoff, as a two-state
 * coroutine body. invoke builds a fresh instance through create and starts it at label 0, which
 * computes the cutoff string and starts the DAO delete. If that delete suspends, the later resume
 * re-enters at label 1 with cutoffDate restored from the field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.data.repository

import android.util.Log
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class CleanupOldSessionsLambda(
    val days: Int,
    val repository: TimerSessionRepository,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {

    var label: Int = 0

    /**
     * Holds the cutoff across a suspension, since the local cutoffRef is lost once invokeSuspend
     * returns COROUTINE_SUSPENDED.
     */
    var cutoffDate: String? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val cutoffRef: String?
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val cutoff = Calendar.getInstance().apply {
                    // days = 30 moves the calendar back 30 days, crossing month and year ends as
                    // needed; days = 0 keeps the current moment.
                    add(Calendar.DAY_OF_YEAR, -days)
                }
                cutoffRef = repository.dateFormat.format(cutoff.time)
                this.cutoffDate = cutoffRef
                // Set before starting the delete so that a resume lands in branch 1.
                this.label = 1
                if (suspend { repository.userSessionDao.deleteBefore(cutoffRef) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                cutoffRef = this.cutoffDate
                // Rethrows any failure from deleteBefore, so the log line is skipped.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Log.i("TimerSessionRepository", "清理了${cutoffRef}之前的timer_sessions_users数据")
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val typedCompletion = completion as Continuation<Any?>
        val CleanupOldSessionsLambdaRef = CleanupOldSessionsLambda(days, repository, typedCompletion)
        @Suppress("UNCHECKED_CAST")
        return CleanupOldSessionsLambdaRef as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        val CleanupOldSessionsLambdaRef = create(p1, p2)
        return (CleanupOldSessionsLambdaRef as CleanupOldSessionsLambda).invokeSuspend(Result.success(Unit))
    }
}
