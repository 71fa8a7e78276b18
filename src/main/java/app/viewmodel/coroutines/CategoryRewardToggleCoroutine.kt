/*
 * Saves a category's reward toggle through appRepository, then mirrors the new value into the view
 * model's toggle map; any exception is logged and swallowed.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel

/**
 * 设置分类的奖罚开关
 *
 * @param categoryId 分类ID
 * @param enabled 是否启用奖罚
 */
class CategoryRewardToggleCoroutine(
    private val viewModel: GoalRewardPunishmentViewModel,
    private val categoryId: Int,
    private val enabled: Boolean
) {
    suspend fun execute() {
        try {
            // This call runs first, so if it throws, the local toggle map keeps its old entry.
            viewModel.appRepository.updateCategoryRewardEnabled(categoryId, enabled)

            // 更新本地状态
            val currentCategories = viewModel._rewardToggleState.value.toMutableMap()
            currentCategories[categoryId] = enabled
            // A fresh copy is assigned instead of the held map being changed in place.
            viewModel._rewardToggleState.value = currentCategories

            Log.d(
                "GoalViewModel",
                "设置分类奖罚开关成功: categoryId=$categoryId, enabled=$enabled"
            )
        } catch (e: Exception) {
            Log.e("GoalViewModel", "设置分类奖罚开关失败: ${e.message}", e)
        }
    }
}
