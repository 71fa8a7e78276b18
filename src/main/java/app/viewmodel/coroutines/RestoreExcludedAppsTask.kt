package app.viewmodel.coroutines

import android.util.Log
import app.ui.chart.CardComponents
import com.oblatia.app.ui.viewmodel.ExcludedAppsViewModel
import scheduler.SchedulerUtils

class RestoreExcludedAppsTask(
    private val packageName: String,
    private val viewModel: ExcludedAppsViewModel
) {
    suspend fun run() {
        try {
            Log.d("ExcludedAppsViewModel", "恢复应用: $packageName")
            // reload() runs only if this returns without throwing; on failure the error is logged
            // and the list is not reloaded.
            CardComponents.restoreApp(
                viewModel.appRepository.excludedAppDao,
                packageName,
                false
            )
            Log.d("ExcludedAppsViewModel", "应用恢复成功: $packageName")
            viewModel.reload()
        } catch (e: Exception) {
            SchedulerUtils.logError(e, StringBuilder("恢复应用失败: "), "ExcludedAppsViewModel", e)
        }
    }
}
