package app.debug.consistency

import android.util.Log
import com.oblatia.app.ui.debug.viewmodel.DebugRewardsViewModel
import com.oblatia.app.ui.debug.viewmodel.DebugTimerSessionsViewModel
import kotlinx.coroutines.CoroutineScope

/** 加载日奖罚记录，最新的在前 */
class RewardsLoader(private val viewModel: DebugRewardsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableLoading.value = true
        try {
            viewModel.mutableRewards.value = viewModel.rewardPunishmentUserDao.getAll().sortedByDescending { it.date }
        } catch (e: Exception) {
            Log.e("DebugRewardsViewModel", "加载奖罚记录失败", e)
        } finally {
            viewModel.mutableLoading.value = false
        }
    }
}

/** 加载计时会话（最新的在前）与分类 */
class TimerSessionsLoader(private val viewModel: DebugTimerSessionsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableLoading.value = true
        try {
            viewModel.mutableSessions.value = viewModel.timerSessionUserDao.getAll().sortedByDescending { it.startTime }
            viewModel.mutableCategories.value = viewModel.appCategoryDao.getAllCategories()
        } catch (e: Exception) {
            Log.e("DebugTimerSessionsViewModel", "加载计时会话失败", e)
        } finally {
            viewModel.mutableLoading.value = false
        }
    }
}
