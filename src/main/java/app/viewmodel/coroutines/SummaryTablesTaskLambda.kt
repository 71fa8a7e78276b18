/*
 * Coroutine body that reloads every summary table through the view model's loadData; the passed
 * scope is not used.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel
import kotlinx.coroutines.CoroutineScope

/** 重新加载全部汇总表 */
class SummaryTablesTaskLambda(private val model: DebugSummaryTablesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.loadData()
    }
}
