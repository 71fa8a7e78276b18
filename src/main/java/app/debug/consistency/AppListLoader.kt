package app.debug.consistency

import android.util.Log
import com.oblatia.app.ui.debug.viewmodel.DebugAppsViewModel

class AppListLoader(private val viewModel: DebugAppsViewModel) {

    suspend fun run() {
        viewModel._loading.value = true
        try {
            val appList = viewModel.appInfoDao.getAll()
            viewModel._apps.value = appList
            Log.d("DebugAppsViewModel", "加载了 ${appList.size} 个应用")
        } catch (e: Exception) {
            Log.e("DebugAppsViewModel", "加载应用信息失败", e)
            // A failed load clears the list instead of keeping earlier entries.
            viewModel._apps.value = emptyList()
        } finally {
            // Resets loading whether the load succeeded or threw.
            viewModel._loading.value = false
        }
    }
}
