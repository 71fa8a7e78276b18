/*
 * Prepares and opens the penalty completion dialog for the selected category. It makes sure
 * yesterday's detail belongs to that category, reloading it otherwise. It takes the title from
 * that detail's penalty content or falls back to categoryState, and the count from
 * getPunishmentCount. It then writes both into HomeViewModel's UI states.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 显示惩罚完成度对话框：必要时重新计算昨日详细数据，再确定标题文本与目标数量。
 */
class HomePenaltyDialogCoroutine(
    private val viewModel: HomeViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        try {
            // With no selected category the function returns before touching any dialog state.
            val category = viewModel.selectedCategoryState.value ?: return
            val categoryId = category.id

            // 昨日详细数据缺失或不属于当前分类时重新计算
            val yesterdayDetail = viewModel.yesterdayDetail.value
            if (yesterdayDetail == null ||
                viewModel.yesterdayDetail.value?.categoryName != viewModel.selectedCategoryState.value?.name
            ) {
                Log.d("HomeViewModel", "需要重新计算昨日详细数据，当前分类: ${viewModel.selectedCategoryState.value?.name}")
                viewModel.loadYesterdayDetails()
            }

            // 使用 yesterdayDetail 获取目标文本
            val yesterdayDetailData = viewModel.yesterdayDetail.value
            // The detail is read again after the possible reload; content of only whitespace
            // counts as missing, so "  " falls back to categoryState.
            val targetText = if (yesterdayDetailData != null && yesterdayDetailData.punishmentContent.isNotBlank()) {
                // 优先使用详细数据中的文本内容
                Log.d("HomeViewModel", "使用昨日详细数据的惩罚文本: ${yesterdayDetailData.punishmentContent}")
                yesterdayDetailData.punishmentContent
            } else {
                // 如果没有可用的详细文本，使用当前状态
                Log.d("HomeViewModel", "使用当前状态的惩罚文本: ${viewModel.categoryState.value}")
                viewModel.categoryState.value
            }

            val targetCount = viewModel.getPunishmentCount()

            // 更新UI状态，显示惩罚完成度对话框
            viewModel.penaltyCompletedState.value = false
            viewModel.penaltyTextState.value = targetText
            viewModel.penaltyCountState.value = targetCount
            viewModel.dailyUsageState.value = true

            Log.d("HomeViewModel", "显示惩罚完成度对话框:")
            Log.d("HomeViewModel", "  标题文本: $targetText")
            Log.d("HomeViewModel", "  目标数量: $targetCount")
            Log.d("HomeViewModel", "  当前分类: ${viewModel.selectedCategoryState.value?.name}")
            Log.d("HomeViewModel", "  昨日数据: ${viewModel.yesterdayDetail.value?.punishmentContent}")
        } catch (e: Exception) {
            // Failures from the reload or the count lookup are only logged, so the dialog is not
            // opened.
            Log.e("HomeViewModel", "显示惩罚对话框失败", e)
        }
    }
}
