/*
 * Fetches the sessions stored under today's date string, as a two-state coroutine body driven by
 * label. invoke makes a fresh instance through create and runs it with a success Unit result.
 * Label 0 formats the current date and starts getByDate, and label 1 handles the resumed DAO
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.data.repository

import com.oblatia.app.data.dao.AppSessionUserDao
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class QueryTodaySessionsLambda(
    val repository: SessionRepository,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * 0 before the first run and 1 while awaiting getByDate; any other value throws.
     */
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        var value = result.value
        when (label) {
            0 -> {
                result.getOrThrow()
                // today is fixed when the query starts, so a resume after midnight still returns
                // the earlier day's rows.
                val today = repository.dateFormat.format(Date())
                val userDao: AppSessionUserDao = repository.userDao
                label = 1
                value = suspend { userDao.getByDate(today) }.startCoroutineUninterceptedOrReturn(this)
                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Returned uncast, so the caller receives exactly what getByDate produced, either directly
        // or through the resumed result.
        return value
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val completion = completion as Continuation<Any?>
        val QueryTodaySessionsLambdaRef = QueryTodaySessionsLambda(repository, completion)
        @Suppress("UNCHECKED_CAST")
        return QueryTodaySessionsLambdaRef as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        val QueryTodaySessionsLambdaRef = create(p1, p2)
        return (QueryTodaySessionsLambdaRef as QueryTodaySessionsLambda).invokeSuspend(Result.success(Unit))
    }
}
