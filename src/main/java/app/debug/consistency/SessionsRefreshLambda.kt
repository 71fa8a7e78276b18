package app.debug.consistency

import android.util.Log
import com.oblatia.app.ui.debug.viewmodel.DebugSessionsViewModel
import kotlinx.coroutines.CoroutineScope

/** 清理重复会话（同一应用、同一天、同一开始时间只留一条），然后重新加载 */
class SessionsRefreshLambda(private val viewModel: DebugSessionsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val duplicates = viewModel.appSessionUserDao.getAllSessions()
                .groupBy { Triple(it.pkgName, it.date, it.startTime) }.values.flatMap { it.sortedBy { s -> s.id }.drop(1) }
            duplicates.forEach { viewModel.appSessionUserDao.deleteSession(it.id) }
            Log.d("DebugSessionsViewModel", "已清理重复会话 ${duplicates.size} 条")
        } catch (e: Exception) {
            Log.e("DebugSessionsViewModel", "清理重复会话失败", e)
        }
        viewModel.loadSessions()
    }
}
