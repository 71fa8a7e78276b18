/*
 * Runs the tick loop launched for one category when its timer starts. It waits a second,
 * recomputes hours, minutes and seconds from the timer state's start time and paused duration,
 * writes them back, and repeats while its scope is active. The scope is captured in create and
 * kept in a field together with tickState, so each resume after a delay re-enters the loop. The
 * loop ends when the scope is inactive, or when a delay fails, for example on cancellation,
 * because getOrThrow then rethrows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.delay
import app.data.repository.call

class TimerTickSuspendLambda(
    val categoryId: Int,
    val model: HomeViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    var tickState: Int = 0
    /**
     * Set in create from the launch receiver and read again after every resume, since locals do
     * not survive a suspension.
     */
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val model = this.model
        val lambda = TimerTickSuspendLambda(categoryId, model, completion as Continuation<Any?>)
        // The receiver passed by launch becomes the scope whose isActive ends the loop.
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as TimerTickSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    // Updates the elapsed time of a running, not paused timer once a second
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        var s: CoroutineScope
        if (tickState != 0) {
            if (tickState != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A resume after a delay restores the scope and falls straight into the loop.
            s = scope as CoroutineScope
            result.getOrThrow()
        } else {
            result.getOrThrow()
            s = scope as CoroutineScope
            if (!s.isActive) {
                return Unit
            }
            scope = s
            tickState = 1
            if (call(this) { delay(1000L) } == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        do {
            val t0 = model.getTimerState(categoryId)
            // Stopped or paused timers are skipped but the loop keeps running, so a timer that
            // runs again is picked up on a later tick.
            if (t0.isRunning && !t0.isPaused) {
                // For example, 3725000 ms since start with no pause gives l = 3725 s, so seconds
                // are 3725 % 60 = 5, minutes are 3725 / 60 % 60 = 2 and hours are 3725 / 3600 = 1.
                val l = (System.currentTimeMillis() - t0.startTime - t0.pausedDuration) / 1000
                val l1 = 60L
                val i = (l % l1).toInt()
                val i1 = (l / l1 % l1).toInt()
                // The last argument is the bit mask of the properties left unchanged
                model.updateTimerState(categoryId, CategoryTimerState.`copy$default`(t0, false, i, (l / 3600).toInt(), i1, i, 0L, 0L, false, 4035))
            }
            if (!s.isActive) {
                return Unit
            }
            scope = s
            tickState = 1
        } while (call(this) { delay(1000L) } != coroutineSuspended)
        return coroutineSuspended
    }
}
