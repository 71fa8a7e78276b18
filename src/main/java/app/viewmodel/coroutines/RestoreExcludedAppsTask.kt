/*
 * Clears the excluded flag for one package and stamps it with the current time, then asks the view
 * model to reload. Any exception is logged and swallowed, so reload is skipped when the update
 * fails.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.ExcludedAppsViewModel

class RestoreExcludedAppsTask(
    private val packageName: String,
    private val viewModel: ExcludedAppsViewModel
) {
    suspend fun run() {
        try {
            Log.d("ExcludedAppsViewModel", "恢复应用: $packageName")
            viewModel.appRepository.excludedAppDao.setExcluded(packageName, false, System.currentTimeMillis())
            Log.d("ExcludedAppsViewModel", "应用恢复成功: $packageName")
            viewModel.reload()
        } catch (e: Exception) {
            Log.e("ExcludedAppsViewModel", "恢复应用失败: ${e.message}", e)
        }
    }
}
