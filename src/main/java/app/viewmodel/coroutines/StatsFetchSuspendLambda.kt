/*
 * Coroutine body that loads statistics for a day count and a period through
 * StatsViewModel.loadStats and returns what that call yields. Label 0 makes the call and returns
 * COROUTINE_SUSPENDED if it suspends. Label 1 is the resume, where any failure carried in the
 * result is rethrown, not caught.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.StatsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class StatsFetchSuspendLambda(
    val statsViewModel: StatsViewModel,
    val days: Int,
    val period: String,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StatsFetchSuspendLambda(statsViewModel, days, period, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as StatsFetchSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        // Starts as the resumed value, so the label 1 path returns the loadStats result that was
        // delivered on resume.
        var value = result.value
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // This is set before loadStats so that a later resume takes the label 1 branch and
            // does not call it again.
            label = 1
            value = StatsViewModel.loadStats(statsViewModel, days, period, this)
            if (value == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return value
    }
}
