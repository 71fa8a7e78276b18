package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Generates the base summary records, waits three seconds and reloads the tables.
 * The loading flag is cleared however the block ends.
 */
class GenerateBaseRecordsAction(
    val model: DebugSummaryTablesViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Set inside the try so the finally clears it even when ensureBaseRecords throws.
            model.isLoading.value = true
            android.util.Log.d("DebugSummaryTablesViewModel", "开始生成基础汇总记录")
            com.oblatia.app.service.DataAggregationService.ensureBaseRecords(model.context)
            kotlinx.coroutines.delay(3000L)
            // Reached only after the 3000 ms pause. A cancellation during the delay is caught
            // below, and the flag is still cleared.
            model.loadData()
            android.util.Log.d("DebugSummaryTablesViewModel", "基础汇总记录生成完成")
        } catch (e: Exception) {
            android.util.Log.e("DebugSummaryTablesViewModel", "生成基础汇总记录失败", e)
        } finally {
            model.isLoading.value = false
        }
    }
}
