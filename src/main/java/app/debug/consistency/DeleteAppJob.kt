/*
 * Deletes one package's stored app record through the view model's DAO, then reloads the app list;
 * any exception is logged rather than thrown.
 */
package app.debug.consistency

import android.util.Log
import com.oblatia.app.ui.debug.viewmodel.DebugAppsViewModel

class DeleteAppJob(
    private val viewModel: DebugAppsViewModel,
    private val packageName: String
) {
    suspend operator fun invoke() {
        try {
            viewModel.appInfoDao.deleteByPackage(packageName)
            // Reloading runs only after the delete succeeds, so a failed delete leaves the list
            // unchanged.
            viewModel.loadApps()
            Log.d("DebugAppsViewModel", "已删除应用: $packageName")
        } catch (e: Exception) {
            Log.e("DebugAppsViewModel", "删除应用失败: $packageName", e)
        }
    }
}
