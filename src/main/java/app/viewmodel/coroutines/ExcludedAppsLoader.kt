/*
 * Fetches the excluded apps from the DAO into excludedAppList, keeps isLoading true while it runs,
 * and logs either how many were loaded or why loading failed.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.ExcludedAppsViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadExcludedApps(viewModel: ExcludedAppsViewModel) {
        viewModel.isLoading.value = true
        try {
                try {
                    val excludedApps = viewModel.excludedAppsRepository.excludedAppDao.getExcludedApps()
                    // Sorting by package name makes the order independent of the order the DAO
                    // returns.
                    viewModel.excludedAppList.value = excludedApps.sortedBy { it.packageName }
                    android.util.Log.d(
                            "ExcludedAppsViewModel",
                            "加载到 ${excludedApps.size} 个排除应用"
                    )
                } catch (e: Exception) {
                    android.util.Log.e("ExcludedAppsViewModel", "加载排除应用失败: ${e.message}", e)
                    // 出现错误时，设置为空列表
                    viewModel.excludedAppList.value = emptyList()
                }
        } finally {
            // 确保加载状态总是被重置
            viewModel.isLoading.value = false
        }
}
