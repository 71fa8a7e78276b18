/*
 * Runs as a coroutine body that reads the view model's category list and calls loadData only when
 * that list has entries. Every Exception is logged and not rethrown.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the tables for test data; does nothing when there are no categories.
 */
class DebugTestDataAction(
    val model: DebugSummaryTablesViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            android.util.Log.d("DebugSummaryTablesViewModel", "开始生成测试数据")
            // This reads the current value once and does not wait for categories that arrive
            // later.
            val categories = model.categories.value
            if (categories.isEmpty()) {
                android.util.Log.w("DebugSummaryTablesViewModel", "没有分类数据，无法生成测试数据")
                return
            }
            model.loadData()
        } catch (e: Exception) {
            android.util.Log.e("DebugSummaryTablesViewModel", "生成测试数据失败", e)
        }
    }
}
