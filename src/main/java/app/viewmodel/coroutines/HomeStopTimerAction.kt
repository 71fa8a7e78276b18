package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Stops the countdown timer of the current category and saves its record.
 */
class HomeStopTimerAction(
    val model: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // With no current category the action ends silently, without a log line.
            val running = model.currentCategory.value ?: return
            val categoryId = running.id
            android.util.Log.d("HomeViewModel", "停止定时计时: 分类=$categoryId")
            // saveCountdownRecord takes its continuation explicitly
            HomeViewModel.saveCountdownRecord(categoryId, model)
        } catch (e: Exception) {
            // Failures from saveCountdownRecord, whether returned directly or delivered on
            // resumption, end up here and are only logged.
            android.util.Log.e("HomeViewModel", "停止定时计时失败", e)
        }
    }
}
