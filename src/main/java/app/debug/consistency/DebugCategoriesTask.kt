package app.debug.consistency

import android.util.Log
import com.oblatia.app.ui.debug.viewmodel.DebugCategoriesViewModel
import kotlinx.coroutines.CoroutineScope

/** 加载全部分类 */
class DebugCategoriesTask(private val viewModel: DebugCategoriesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableLoading.value = true
        try {
            viewModel.mutableCategories.value = viewModel.appCategoryDao.getAllCategories()
        } catch (e: Exception) {
            Log.e("DebugCategoriesViewModel", "加载分类失败", e)
        } finally {
            viewModel.mutableLoading.value = false
        }
    }
}
