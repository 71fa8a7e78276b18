/*
 * Loads all app categories from the DAO into appCategoriesState. If the query throws, the state is
 * set to an empty list, so it never keeps an earlier result after a failed load.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.StatsViewModel
import kotlinx.coroutines.CoroutineScope

class LoadAppCategoriesCoroutine(private val viewModel: StatsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.appCategoriesState.value = viewModel.appCategoryDao.getAllCategories()
        } catch (e: Exception) {
            Log.e("StatsViewModel", "加载分类数据失败", e)
            viewModel.appCategoriesState.value = emptyList()
        }
    }
}
