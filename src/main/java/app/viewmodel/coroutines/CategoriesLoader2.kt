/*
 * Loads category data for CategoriesViewModel. It seeds categories and goals, then counts
 * categories and apps. If at most one app is recorded, it populates app data again. It then starts
 * two coroutines in the given scope. loadingState is true during the call and is set back to false
 * on both the success and failure paths.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.CategoriesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CategoriesLoader2(private val viewModel: CategoriesViewModel) {
    suspend fun load(scope: CoroutineScope) {
        viewModel.loadingState.value = true
        try {
            viewModel.appRepository.initCategories()
            viewModel.goalRepository.initGoals()
            val categories = viewModel.appRepository.countCategories()
            val apps = viewModel.appRepository.excludedAppDao.count()
            Log.d("CategoriesViewModel", "数据统计 - 分类: $categories, 应用: $apps")
            // Too few apps recorded: populate the app data once more
            if (apps <= 1) {
                Log.d("CategoriesViewModel", "应用数据不足，尝试初始化应用数据")
                val success = viewModel.appRepository.initAppData()
                if (!success) {
                    Log.w("CategoriesViewModel", "应用数据初始化失败")
                }
            }
            // Neither launch is awaited, so loadingState turns false before the launched work
            // finishes. The collector keeps running as long as the scope lives.
            scope.launch { CategoriesLoadCoroutine(viewModel)() }
            scope.launch { viewModel.appRepository.appDao.enabledApps.collect(CategoriesListCollector(viewModel, 1)) }
            viewModel.loadingState.value = false
        } catch (e: Exception) {
            Log.e("CategoriesViewModel", "加载数据失败: ${e.message}", e)
            viewModel.loadingState.value = false
        }
    }
}
