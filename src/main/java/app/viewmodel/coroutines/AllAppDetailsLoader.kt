/*
 * Loads every app's detail record for today's date and shows it in the view model's detail dialog,
 * with a fixed title; any failure is only logged.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.HomeViewModel

/**
 * 显示所有应用详情对话框的内部方法
 */
internal suspend fun loadAllAppDetails(viewModel: HomeViewModel) {
    try {
        val todayDate = viewModel.getTodayDate()

        Log.d("HomeViewModel", "显示所有应用详情对话框")

        val appDetails = viewModel.queryAllAppDetails(todayDate)

        viewModel.appDetailListState.value = appDetails
        viewModel.appDetailTitleState.value = "总使用分类应用详情"
        // Visibility is set last, so the dialog opens after its list and title are filled.
        viewModel.appDetailVisibleState.value = true

        Log.d("HomeViewModel", "所有应用详情查询完成: 找到${appDetails.size}个应用")
    } catch (e: Exception) {
        Log.e("HomeViewModel", "显示所有应用详情对话框失败", e)
    }
}
