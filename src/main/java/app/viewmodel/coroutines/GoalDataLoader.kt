/*
 * Refreshes goal data in the caller's scope: it sets loadingState, reloads the repository, starts
 * two loads as children of that scope, then clears the flag.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 加载目标奖罚数据：刷新仓库数据后启动 2 个子协程，等待 500ms 后结束加载状态。
 */
class GoalDataLoader(
    private val viewModel: GoalRewardPunishmentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = with(scope) {
        viewModel.loadingState.value = true
        try {
            viewModel.goalRepository.loadAll()
            launch { viewModel.loadGoalData() }
            launch { GoalRewardLoadLambda(viewModel).invoke() }
            // The two children are not joined, so the flag drops after this 500 ms pause even if
            // they are still running.
            delay(500)
        } catch (e: Exception) {
            Log.e("GoalViewModel", "加载数据失败: ${e.message}", e)
        }
        viewModel.loadingState.value = false
    }

}
