/*
 * Reads one category's reward switch flag from the repository map and publishes it to
 * rewardSwitchStates, treating both a gap and a failure as enabled.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class CategoryRewardToggleLoader(private val viewModel: HomeViewModel, private val categoryId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A category with no entry counts as enabled, so id 7 missing from the map yields
            // true.
            val isEnabled = viewModel.appRepository.loadCategoryRewardMap()[categoryId] ?: true
            viewModel.rewardSwitchStates.value = isEnabled
            Log.d("HomeViewModel", "分类 $categoryId 的奖罚开关状态: $isEnabled")
        } catch (e: Exception) {
            Log.e("HomeViewModel", "查询分类奖罚开关状态失败: ${e.message}", e)
            viewModel.rewardSwitchStates.value = true
        }
    }
}
