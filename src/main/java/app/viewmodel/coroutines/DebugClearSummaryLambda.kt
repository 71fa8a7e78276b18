/*
 * Clears three summary tables in a fixed order (summary usage, weekly reward/punishment users,
 * monthly reward/punishment users) and then asks the view model to reload its data. It is a
 * two-argument suspend lambda, and invokeSuspend works as a resumable state machine. The state
 * field records which delete is in flight, so a call that resumes skips the tables already
 * cleared. An exception in any step is logged and ends the run without a refresh, so a failure on
 * an early table leaves the later tables untouched.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.data.dao.RewardPunishmentMonthUserDao
import com.oblatia.app.data.dao.RewardPunishmentWeekUserDao
import com.oblatia.app.data.dao.SummaryUsageDao
import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class DebugClearSummaryLambda(
    val model: DebugSummaryTablesViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    /**
     * Resume point: 0 before the first delete, and 1, 2 or 3 while the summary, weekly or monthly
     * delete is suspended. It is set before each call so that a resume lands just after that call.
     */
    var state: Int = 0

    /**
     * Builds a fresh instance bound to the same model and to the caller's completion; the value
     * argument is not used.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DebugClearSummaryLambda(model, completion as Continuation<Any?>)
    }

    /**
     * Starts a new run by creating a fresh copy and driving it with a successful Unit result, so
     * it always begins at state 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as DebugClearSummaryLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val m = model
        // The step the lambda resumes from: each table is cleared in turn
        val label = state
        var e: Exception
        // Only state 0 rethrows an incoming failure outside the try. States 1 to 3 check the
        // result below, inside the outer try, so a failed delete is logged rather than thrown.
        if (label == 0) {
            result.getOrThrow()
        } else if (label != 1 && label != 2 && label != 3) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            if (label == 0) {
                try {
                    Log.d("DebugSummaryTablesViewModel", "开始清空汇总数据")
                    val summaryDao: SummaryUsageDao = m.summaryUsageDao
                    state = 1
                    // If the delete suspends, the marker is returned and the caller later resumes
                    // this object with state 1.
                    if (suspend { summaryDao.deleteAll() }.startCoroutineUninterceptedOrReturn(this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                } catch (e1: Exception) {
                    e = e1
                    Log.e("DebugSummaryTablesViewModel", "清空汇总数据失败", e)
                    return Unit
                }
            } else {
                result.getOrThrow()
            }
            // label <= 1 covers both a fresh run and a resume after the summary delete. For
            // example, label 2 skips straight to the monthly table, and label 3 skips to the
            // refresh.
            if (label <= 1) {
                try {
                    val weekDao: RewardPunishmentWeekUserDao = m.weekUserDao
                    state = 2
                    if (suspend { weekDao.deleteAll() }.startCoroutineUninterceptedOrReturn(this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                } catch (e1: Exception) {
                    e = e1
                    Log.e("DebugSummaryTablesViewModel", "清空汇总数据失败", e)
                    return Unit
                }
            }
            if (label <= 2) {
                try {
                    val monthDao: RewardPunishmentMonthUserDao = m.monthUserDao
                    state = 3
                    if (suspend { monthDao.deleteAll() }.startCoroutineUninterceptedOrReturn(this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                } catch (e1: Exception) {
                    e = e1
                    Log.e("DebugSummaryTablesViewModel", "清空汇总数据失败", e)
                    return Unit
                }
            }
            Log.d("DebugSummaryTablesViewModel", "汇总数据清空完成")
            // Reached only when all three deletes finished without an exception.
            m.refreshData()
        } catch (e1: Exception) {
            e = e1
            Log.e("DebugSummaryTablesViewModel", "清空汇总数据失败", e)
        }
        return Unit
    }
}
