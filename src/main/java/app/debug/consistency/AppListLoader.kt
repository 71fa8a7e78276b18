/*
 * Loads the enabled-app list from the view model's DAO into its apps state, raising the loading
 * flag for the duration. It runs either directly or as a suspend function of a coroutine scope.
 */
package app.debug.consistency

import android.util.Log
import com.oblatia.app.ui.debug.viewmodel.DebugAppsViewModel
import kotlinx.coroutines.CoroutineScope

class AppListLoader(private val viewModel: DebugAppsViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument goes unused; invoking only delegates to run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.mutableLoading.value = true
        try {
            val appList = viewModel.appInfoDao.getEnabledAppsList()
            viewModel.mutableApps.value = appList
            Log.d("DebugAppsViewModel", "加载了 ${appList.size} 个应用")
        } catch (e: Exception) {
            Log.e("DebugAppsViewModel", "加载应用信息失败", e)
            // On any exception the list is cleared to empty rather than left stale.
            viewModel.mutableApps.value = emptyList()
        } finally {
            // Runs after success or failure, so loading always ends false.
            viewModel.mutableLoading.value = false
        }
    }
}
