/*
 * Resolves a category id and name, falling back to the view model's selected category, loads that
 * category's app details for today, then publishes the list, a title and the dialog-visible flag
 * to the view model. Any exception is logged and swallowed.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.HomeViewModel

class AppDetailDialogCoroutine(
    private val categoryId: Int?,
    private val viewModel: HomeViewModel,
    private val name: String?
) {
    suspend fun run() {
        try {
            // Returns silently when neither the argument nor a selected category supplies an id.
            val effectiveCategoryId = categoryId ?: viewModel.selectedCategory.value?.id ?: return
            val effectiveCategoryName = name ?: viewModel.selectedCategory.value?.name ?: "应用详情"
            val today = viewModel.getTodayDate()

            Log.d("HomeViewModel", "显示应用详情对话框: categoryId=$effectiveCategoryId, categoryName=$effectiveCategoryName")
            val appDetails = viewModel.loadAppDetails(effectiveCategoryId, today)
            viewModel.appDetailList.value = appDetails
            viewModel.appDetailTitle.value = "${effectiveCategoryName}分类应用详情"
            viewModel.showAppDetailDialog.value = true
            Log.d("HomeViewModel", "应用详情查询完成: 找到${appDetails.size}个应用")
            Log.d("HomeViewModel", "对话框状态已设置: showAppDetailDialog = true, title = ${viewModel.appDetailTitle.value}")
        } catch (e: Exception) {
            Log.e("HomeViewModel", "显示应用详情对话框失败", e)
        }
    }
}
