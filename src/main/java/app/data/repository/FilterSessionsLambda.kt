/*
 * Loads every session for userId from the DAO and keeps only those whose date string matches date,
 * as a two-state coroutine body. Label 0 starts getSessionsByPkg and either falls through with its
 * list or returns COROUTINE_SUSPENDED. The resume then enters label 1 with the list carried in
 * result. invoke makes a fresh instance for each call, so label always starts at 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.data.repository

import com.oblatia.app.data.dao.AppSessionUserDao
import com.oblatia.app.data.entity.AppSessionUserEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class FilterSessionsLambda(
    val repository: SessionRepository,
    val userId: String,
    val date: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Read before branching so that, on resume, value already holds the DAO list delivered in
        // result.
        var value = result.value
        when (label) {
            0 -> {
                result.getOrThrow()
                // 查询该用户的所有会话，然后按日期过滤
                val userDao: AppSessionUserDao = repository.userDao
                label = 1
                value = suspend { userDao.getSessionsByPkg(userId) }.startCoroutineUninterceptedOrReturn(this)
                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        @Suppress("UNCHECKED_CAST")
        val allSessions = value as Iterable<AppSessionUserEntity>
        // 过滤出指定日期的会话
        return allSessions.filter { sessionUser ->
            sessionUser.date == date
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val completion = completion as Continuation<Any?>
        val FilterSessionsLambdaRef = FilterSessionsLambda(repository, userId, date, completion)
        @Suppress("UNCHECKED_CAST")
        return FilterSessionsLambdaRef as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        val FilterSessionsLambdaRef = create(p1, p2)
        return (FilterSessionsLambdaRef as FilterSessionsLambda).invokeSuspend(Result.success(Unit))
    }
}
