/*
 * Runs a pull-to-refresh on the home view model. It raises the refreshing flag and requests a data
 * update, through an event manager from Hilt or else a fallback service. It then waits, reloads
 * the selected category and restarts a collector that bumps a refresh counter. The flag is cleared
 * in finally, so it drops even when a step throws.
 */
package app.viewmodel.coroutines

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlinx.coroutines.launch

class HomeRefreshCoroutine(
    private val viewModel: HomeViewModel
) {

    suspend operator fun invoke() {
        try {
            Log.d("HomeViewModel", "🔄 开始下拉刷新")
            viewModel.refreshingState.value = true

            // 使用统一的数据更新事件管理器触发更新
            val dataUpdateEventManager = try {
                // 尝试通过Hilt注入获取DataUpdateEventManager
                val applicationContext = viewModel.context.applicationContext
                val singletonEntryPoint =
                    dagger.hilt.android.EntryPointAccessors.fromApplication(
                        applicationContext,
                        SingletonEntryPoint::class.java
                    )
                singletonEntryPoint.dataUpdateEventManager()
            } catch (e: Exception) {
                // 降级方案：使用传统方式
                Log.w("HomeViewModel", "无法获取DataUpdateEventManager，使用传统方式", e)

                // When the entry point lookup fails, the service is triggered here and null is
                // returned, so the later triggerUpdate call is skipped and the update is not
                // requested twice.
                com.oblatia.app.service.UnifiedUpdateService.triggerManualUpdate(viewModel.context)
                null
            }

            // 触发统一数据更新事件
            dataUpdateEventManager?.triggerUpdate(viewModel.context)

            // 等待一段时间让数据更新完成
            kotlinx.coroutines.delay(3000)

            // 刷新数据
            val category = viewModel.selectedCategoryState.value
            // With no selected category, none of the three reloads run, though the collector below
            // is still restarted.
            if (category != null) {
                viewModel.refreshCategoryStats(category.id)
                viewModel.loadCategoryDetail(category.id)
                viewModel.refreshData()
            }

            // 在viewModelScope中触发UI刷新
            viewModel.refreshCollectorJob?.cancel()
            // The previous collector job is cancelled first, so repeated refreshes leave only one
            // collector alive.
            viewModel.refreshCollectorJob = viewModel.viewModelScope.launch {
                viewModel.collectLatest(
                    viewModel.todayTotalDurationState,
                    viewModel.allCategoryStatsState
                ) { _, _ ->
                    viewModel.refreshTrigger.value++
                }
            }

            Log.d("HomeViewModel", "✅ 下拉刷新完成")
        } catch (e: Exception) {
            Log.e("HomeViewModel", "❌ 下拉刷新失败", e)
        } finally {
            viewModel.refreshingState.value = false
        }
    }
}
