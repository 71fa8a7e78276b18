/*
 * Saves the category as the default through the repository and updates the view model's category
 * state only if that succeeds; any exception is logged and swallowed.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel

class GoalSetDefaultCategory(
    private val viewModel: GoalRewardPunishmentViewModel,
    private val categoryId: Int
) {
    suspend operator fun invoke() {
        try {
            viewModel.appRepository.setDefaultCategory(categoryId)
            viewModel.categoryIdState.value = categoryId
            android.util.Log.d("GoalViewModel", "设置默认分类成功: $categoryId")
        } catch (e: Exception) {
            android.util.Log.e("GoalViewModel", "设置默认分类失败: ${e.message}", e)
        }
    }
}
