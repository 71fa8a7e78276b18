/*
 * Empties the daily usage rows, then the summary usage rows; an exception from the first delete
 * skips the second.
 */
package app.debug.consistency

import com.oblatia.app.ui.debug.viewmodel.DebugDataConsistencyViewModel

/**
 * 清空使用数据
 *
 * 依次清空日使用表与汇总使用表。
 */
class DeleteUsageDataAction(private val viewModel: DebugDataConsistencyViewModel) {

    suspend fun run() {
        viewModel.dailyUsageDao.deleteAll()
        viewModel.summaryUsageDao.deleteAll()
    }
}
