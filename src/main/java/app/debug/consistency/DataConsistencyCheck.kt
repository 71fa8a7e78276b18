package app.debug.consistency

import android.util.Log
import com.oblatia.app.ui.debug.viewmodel.DebugDataConsistencyViewModel
import kotlinx.coroutines.CoroutineScope

/** 运行一致性检查并发布报告 */
class DataConsistencyCheck(private val viewModel: DebugDataConsistencyViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isChecking.value = true
        try {
            viewModel.report.value = CategoryConsistencyCheck(viewModel).run()
        } catch (e: Exception) {
            Log.e("DebugDataConsistencyViewModel", "数据一致性检查失败", e)
        } finally {
            viewModel.isChecking.value = false
        }
    }
}
