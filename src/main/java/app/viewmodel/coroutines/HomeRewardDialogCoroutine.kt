/*
 * Prepares and opens the reward completion dialog for the selected category. It returns early when
 * no category is selected, and it reloads yesterday's detail when that detail is missing or
 * belongs to another category name. It takes the reward text from that detail, or falls back to
 * categoryStateFlow, then writes the text, the count and two flags into the view model's state
 * holders. An exception is logged and skips any remaining writes.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.HomeViewModel

/**
 * 显示奖励完成度对话框，从昨日详细数据获取奖励内容
 */
class HomeRewardDialogCoroutine(
    private val viewModel: HomeViewModel
) {
    suspend fun execute() {
        try {
            val category = viewModel._selectedCategoryState.value ?: return

            // 首先检查昨日详细数据是否已准备好
            val currentCategoryId = category.id
            val yesterdayDetail = viewModel._yesterdayDetail.value
            val currentCategory = viewModel._selectedCategoryState.value

            if (yesterdayDetail == null || yesterdayDetail.categoryName != currentCategory?.name) {
                // 如果详细数据未准备好或不是当前分类的数据，重新计算
                Log.d(
                    "HomeViewModel",
                    "需要重新计算昨日详细数据，当前分类: ${currentCategory?.name}"
                )
                // This is awaited before _yesterdayDetail is read again below, so the text comes
                // from the refreshed detail whenever this load sets it.
                viewModel.loadYesterdayDetails()
            }

            // 从昨日详细数据获取奖励内容
            val latestYesterdayDetail = viewModel._yesterdayDetail.value
            // A blank rewardContent, such as "  ", counts as absent, so the fallback text from
            // categoryStateFlow is used instead.
            val displayRewardText = latestYesterdayDetail?.let { detailData ->
                detailData.rewardContent.takeIf { !it.isBlank() }
                    ?.also {
                        Log.d("HomeViewModel", "使用昨日详细数据的奖励文本: $it")
                    }
            } ?: run {
                // 如果昨日数据详细数据中没有，使用当前状态的奖励文本
                val currentReward = viewModel.categoryStateFlow.value
                Log.d("HomeViewModel", "使用当前状态的奖励文本: $currentReward")
                currentReward
            }

            // 获取奖赏数量（从昨日详细数据计算）
            val displayRewardCount = viewModel.getRewardCount()

            // 显示奖励完成度对话框
            viewModel.categoryListFlow.value = true
            viewModel.goalRecordState.value = displayRewardText
            viewModel.countState.value = displayRewardCount
            viewModel.dailyUsageState.value = true

            Log.d(
                "HomeViewModel",
                "显示奖励完成度对话框: $displayRewardText, 从昨日详细数据计算数量: $displayRewardCount"
            )

        } catch (e: Exception) {
            Log.e("HomeViewModel", "显示奖励对话框失败", e)
        }
    }
}
