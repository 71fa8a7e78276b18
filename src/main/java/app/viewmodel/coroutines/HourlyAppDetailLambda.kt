/*
 * Opens the per-hour app detail dialog. It works out which category id and title to use from the
 * arguments and the current selection, then loads that hour's app list for today. It writes the
 * list, the title and the visible flag into the view model's states. A name equal to the
 * total-usage label skips the category query and loads every app for the hour. Any exception is
 * only logged.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.HomeViewModel

class HourlyAppDetailLambda(private val categoryId: Int?, private val viewModel: HomeViewModel, private val categoryName: String?, private val hour: Int) {
    suspend fun invoke() {
        try {
            val state = viewModel.selectedCategoryState
            // A passed id wins, then the selected category's id; with neither, the method returns
            // before logging or touching any state.
            val catId = if (categoryId != null) categoryId else state.value?.id ?: return
            // The name falls back the same way, then to a fixed label, so it is never null.
            val name = categoryName ?: state.value?.name ?: "应用详情"
            val todayDate = HomeViewModel.getTodayDate(viewModel)
            Log.d("HomeViewModel", "=== showHourlyAppDetailDialog 参数检查 ===")
            Log.d("HomeViewModel", "传入参数: hour=${hour}, categoryId=${categoryId}, categoryName=${categoryName}")
            Log.d("HomeViewModel", "当前选中分类: ID=${state.value?.id}, 名称=${state.value?.name}")
            Log.d("HomeViewModel", "最终使用: categoryId=$catId, categoryName=$name")

            // This is checked on the resolved name, so a passed name with this label wins even
            // when the ids disagree, and no category id is used for the query.
            if (name == "总使用") {
                Log.d("HomeViewModel", "检测到总使用分类，显示${hour}点所有应用详情")
                val details = viewModel.loadHourlyUsage(hour, todayDate)
                viewModel.appDetailListState.value = details
                viewModel.appDetailTitleState.value = "总使用分类 ${hour}点应用详情"
                // Visibility is set after the list and title, so when the flag turns true the new
                // content is already in place.
                viewModel.appDetailVisibleState.value = true
                Log.d("HomeViewModel", "总使用${hour}点应用详情查询完成: 找到${details.size}个应用")
            } else {
                if (categoryId != null) {
                    val selIdInt = state.value?.id
                    // Only an explicit id that differs from a non-null selection triggers the
                    // override: passing 3 while 5 is selected loads and titles category 5, and the
                    // passed name is ignored.
                    if (selIdInt != null && categoryId != selIdInt) {
                        Log.w("HomeViewModel", "⚠️ 警告：传入的分类ID(${categoryId})与当前选中分类ID(${state.value!!.id})不一致！")
                        Log.w("HomeViewModel", "   传入分类名称: ${categoryName}")
                        Log.w("HomeViewModel", "   当前选中分类名称: ${state.value!!.name}")
                        Log.i("HomeViewModel", "💡 使用当前选中的分类以确保一致性")
                        val selCategory = state.value!!
                        val finalCategoryId = selCategory.id
                        val details = viewModel.loadAppDetails(finalCategoryId, hour, todayDate)
                        viewModel.appDetailListState.value = details
                        viewModel.appDetailTitleState.value = "${selCategory.name}分类 ${hour}点应用详情"
                        viewModel.appDetailVisibleState.value = true
                    } else {
                        Log.d("HomeViewModel", "显示${hour}点应用详情对话框: categoryId=$catId, categoryName=$name")
                        val details = viewModel.loadAppDetails(catId, hour, todayDate)
                        viewModel.appDetailListState.value = details
                        viewModel.appDetailTitleState.value = "${name}分类 ${hour}点应用详情"
                        viewModel.appDetailVisibleState.value = true
                        Log.d("HomeViewModel", "${hour}点应用详情查询完成: 找到${details.size}个应用")
                        Log.d("HomeViewModel", "${hour}点对话框状态已设置: showAppDetailDialog = true, title = ${viewModel.appDetailTitleState.value}")
                    }
                } else {
                    // With no passed id, catId is the selected id, but name may still be the
                    // passed categoryName.
                    Log.d("HomeViewModel", "显示${hour}点应用详情对话框: categoryId=$catId, categoryName=$name")
                    val details = viewModel.loadAppDetails(catId, hour, todayDate)
                    viewModel.appDetailListState.value = details
                    viewModel.appDetailTitleState.value = "${name}分类 ${hour}点应用详情"
                    viewModel.appDetailVisibleState.value = true
                    Log.d("HomeViewModel", "${hour}点应用详情查询完成: 找到${details.size}个应用")
                    Log.d("HomeViewModel", "${hour}点对话框状态已设置: showAppDetailDialog = true, title = ${viewModel.appDetailTitleState.value}")
                }
            }
        } catch (e: Exception) {
            // States written before the throw stay set.
            Log.e("HomeViewModel", "显示${hour}点应用详情对话框失败", e)
        }
    }
}
