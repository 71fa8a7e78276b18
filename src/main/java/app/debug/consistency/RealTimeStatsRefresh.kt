/*
 * Checks whether the usage-stats collector service is running and copies the result into the view
 * model's loading and active flags. It then starts two coroutines in the view model's own scope,
 * which outlive the scope passed to invoke. One mirrors each real-time stats update into the view
 * model's fields, and the other mirrors the stats format.
 */
package app.debug.consistency

import android.app.ActivityManager
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.oblatia.app.service.UsageStatsCollectorService
import com.oblatia.app.ui.debug.viewmodel.DebugRealTimeStatsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Date

internal class RealTimeStatsRefresh(private val viewModel: DebugRealTimeStatsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.refresh()

    internal suspend fun CoroutineScope.refresh() {
        try {
            // A failed cast or lookup throws, and the catch below handles it.
            val am = viewModel.context.getSystemService("activity") as ActivityManager

            // The collector counts as running when its class shows up among the running services.
            val isServiceRunning = am.getRunningServices(Int.MAX_VALUE).any {
                it.service.className == UsageStatsCollectorService::class.java.name
            }
            viewModel.mutableLoading.value = isServiceRunning
            viewModel.mutableActive.value = isServiceRunning
        } catch (e: Exception) {
            Log.e("DebugRealTimeStatsVM", "检查服务状态失败", e)
            // On any failure both flags drop to false, and the collectors below still start.
            viewModel.mutableLoading.value = false
            viewModel.mutableActive.value = false
        }

        viewModel.viewModelScope.launch {
            viewModel.realTimeStats.collect { stats ->
                viewModel.mutableCurrentApp.value = stats.currentForegroundApp ?: "无"
                // Divides by 1000 and adds the seconds suffix, so an integer 2500 shows as 2.
                viewModel.mutableAccumulatedUsage.value = "${stats.accumulatedUsageTime / 1000}秒"
                viewModel.mutableIsScreenOn.value = stats.isScreenOn
                viewModel.mutableTotalEvents.value = stats.totalEventsProcessed
                viewModel.mutableEventsPerSecond.value = stats.eventsPerSecond
                viewModel.mutableRetryQueueSize.value = stats.retryQueueSize
                viewModel.mutableLastError.value = stats.lastErrorMessage ?: "无"
                // Stamps the current time on each emission rather than taking a value from the
                // stats.
                viewModel.mutableTodayData.value = viewModel.timeFormat.format(Date())
            }
        }

        viewModel.viewModelScope.launch {
            viewModel.statsFormat.collect { format ->
                viewModel.mutableStatsFormat.value = format
            }
        }

        // Runs right away without waiting for any emission, because each collect suspends only
        // inside its launched coroutine.
        viewModel.mutableLastUpdateTime.value = viewModel.timeFormat.format(Date())
    }
}
