package app.debug.ui

import com.oblatia.app.ui.debug.DebugDataInitViewModel
import kotlinx.coroutines.CoroutineScope

/** 强制修复默认数据（补齐默认分类与目标），记录日志后刷新状态 */
class DebugDataInitObserveLambda(private val viewModel: DebugDataInitViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DebugDataInitViewModel.appendLog(viewModel, "🔧 开始修复默认数据")
        try {
            val added = viewModel.appRepository.forceRepairDefaults()
            DebugDataInitViewModel.appendLog(viewModel, "✅ 默认数据修复完成, 补充分类: $added")
        } catch (e: Exception) {
            DebugDataInitViewModel.appendLog(viewModel, "❌ 默认数据修复失败: ${e.message}")
        }
        RefreshDataInitStatusEffect(viewModel)
    }
}
