/*
 * Runs as a coroutine body that works only when a current category is set. It stops the offline
 * timer service, cancels that category's timer job if its state reports it running, and marks
 * offline timing inactive. It also drops a pending switch aimed at the same category. Any
 * Exception is logged.
 */
package app.viewmodel.coroutines

import com.oblatia.app.service.OfflineTimerService
import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Stops the offline timer of the current category and clears its timer state.
 */
class HomeOfflineStopAction(
    val model: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val running = model.currentCategory.value ?: return
            val categoryId = running.id

            android.util.Log.d("HomeViewModel", "停止线下计时: 分类=${running.name}")

            // 停止离线服务
            OfflineTimerService.stopTimer(model.context)

            // 停止当前分类的计时器（如果存在）
            val categoryState = model.getTimerState(categoryId)
            if (categoryState.isRunning) {
                categoryState.timerJob?.cancel()
                // Replaces the state with a stopped one that holds no job.
                model.setTimerState(categoryId, CategoryTimerState(false, null, 0L, null, 1217))

                // 不需要手动保存!
                android.util.Log.d("HomeViewModel", "线下计时停止，数据由服务自动保存并触发统一更新")
            } else {
                android.util.Log.w("HomeViewModel", "该分类没有正在运行的计时器")
            }

            model.isOfflineTimerActive.value = false
            val pendingId = model.pendingCategoryId
            // A pending job for a different category is kept. Only a match cancels it and clears
            // both pending fields.
            if (pendingId != null && pendingId == categoryId) {
                model.pendingCategoryId = null
                model.pendingJob?.cancel()
                model.pendingJob = null
            }
        } catch (e: Exception) {
            android.util.Log.e("HomeViewModel", "停止线下计时失败", e)
        }
    }
}
