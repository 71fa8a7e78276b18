/*
 * Fills the goals view model with one GoalDebugData per stored goal row, named after its category,
 * and keeps mutableLoading raised while it runs.
 */
package app.debug.ui

import android.util.Log
import app.debug.consistency.GoalDebugData
import com.oblatia.app.ui.debug.viewmodel.DebugGoalsViewModel

/** 加载每个分类的目标与奖惩内容 */
suspend fun loadGoalsData(viewModel: DebugGoalsViewModel) {
    viewModel.mutableLoading.value = true
    try {
        // Category ids map to names, and a goal whose catId has no category gets 未知.
        val names = viewModel.appCategoryDao.getAllCategories().associate { it.id to it.name }
        viewModel.mutableGoals.value = viewModel.goalRewardPunishmentUserDao.getAll().map {
            GoalDebugData(
                it.catId, names[it.catId] ?: "未知", it.dailyGoalMin, it.conditionType,
                "${it.rewardText} ${it.rewardNumber}${it.rewardUnit}", "${it.punishText} ${it.punishNumber}${it.punishUnit}"
            )
        }
    } catch (e: Exception) {
        // On failure, mutableGoals keeps its earlier value and the error is only logged.
        Log.e("DebugGoalsViewModel", "加载目标失败", e)
    } finally {
        // The finally block clears the flag after both success and failure.
        viewModel.mutableLoading.value = false
    }
}
