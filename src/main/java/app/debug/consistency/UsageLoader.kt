package app.debug.consistency

import android.util.Log
import com.oblatia.app.ui.debug.viewmodel.DebugAppsViewModel
import kotlinx.coroutines.CoroutineScope

/** 加载最近 days 天（今天起往前）每天的应用使用汇总 */
class UsageLoader(private val viewModel: DebugAppsViewModel, private val days: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.mutableUsageSummary.value = (0 until days).map {
                loadDailyUsage(viewModel, DebugAppsViewModel.`access$dateAfterDays`(viewModel, -it))
            }
        } catch (e: Exception) {
            Log.e("DebugAppsViewModel", "加载最近 $days 天的使用失败", e)
        }
    }
}
