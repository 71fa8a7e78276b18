/*
 * Starts an offline timer for the category currently selected in the view model. It asks the timer
 * session repository to merge into, or create, a recent session for that category id, suspending
 * if needed. With the returned session it launches a one-second tick coroutine in the view model
 * scope, stores a running timer state holding that job, starts the offline timer foreground
 * service and records the category as active. The category and its id are kept in fields across
 * the suspension, so the resumed call finishes the same start.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.TimerSessionUserEntity
import com.oblatia.app.service.OfflineTimerService
import androidx.lifecycle.viewModelScope
import app.data.repository.call
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class HomeTimerStartLambda(
    val model: HomeViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    /**
     * Saved before suspending and read back at state 1, because the locals of the first call are
     * gone after a resume.
     */
    var category: AppCategoryEntity? = null
    var categoryId: Int = 0
    var state: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return HomeTimerStartLambda(model, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as HomeTimerStartLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val unit = Unit
        val m = model
        val categoryValue: AppCategoryEntity?
        val id: Int
        val entityResult: Any?
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            id = categoryId
            categoryValue = category
            try {
                entityResult = result.getOrThrow()
            } catch (e: Exception) {
                Log.e("HomeViewModel", "开始线下计时失败", e)
                return unit
            }
        } else {
            result.getOrThrow()
            try {
                categoryValue = m.selectedCategory.value as AppCategoryEntity?
                if (categoryValue == null) {
                    return unit
                }
                id = categoryValue.id
                Log.d("HomeViewModel", "开始线下计时: 分类=" + categoryValue.name)
                val repo = m.timerSessionRepository
                category = categoryValue
                categoryId = id
                state = 1
                // The result is either the session or the suspension marker; if suspended, the
                // session arrives later through result at state 1.
                entityResult = call(this) { repo.mergeOrCreateRecentSession(id) }
                if (entityResult == coroutineSuspended) {
                    return coroutineSuspended
                }
            } catch (e: Exception) {
                Log.e("HomeViewModel", "开始线下计时失败", e)
                return unit
            }
        }
        try {
            // A null session means the repository produced none; this is logged as an error and no
            // timer, job or service is started.
            val entity = entityResult as TimerSessionUserEntity?
            if (entity != null) {
                val currentTimeMillis = System.currentTimeMillis()
                // The tick job is launched first so that its handle can be stored in the timer
                // state written next.
                val job = m.viewModelScope.launch(
                    block = TimerTickSuspendLambda(id, m, null) as suspend CoroutineScope.() -> Unit
                )
                // This is written before the service starts, and the tick coroutine reads this
                // category's state only after its first one-second delay.
                m.updateTimerState(id, CategoryTimerState(true, entity.id, currentTimeMillis, job, 2048))
                OfflineTimerService.Companion.startTimer(m.context, id, categoryValue!!.name, entity.id)
                // Set last, and only if the service start call returned without throwing.
                m.activeTimerCategoryId = id
                Log.d(
                    "HomeViewModel",
                    "线下计时开始成功: 分类=" + categoryValue!!.name +
                        ", sessionId=" + entity.id + "，前台服务已启动"
                )
                return unit
            }
            Log.e("HomeViewModel", "创建计时器会话失败")
            return unit
        } catch (e: Exception) {
            Log.e("HomeViewModel", "开始线下计时失败", e)
        }
        return unit
    }
}
