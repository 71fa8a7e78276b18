/*
 * A click callback that stops one category's timer and then asks for data aggregation. It launches
 * stopTimerSuspend on the view model's scope without waiting, then stops the timer service.
 * Finally it starts DataAggregationService with a fixed action string.
 */
package app.timer

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.data.repository.CategoryHolder
import com.oblatia.app.service.DataAggregationService
import com.oblatia.app.service.OfflineTimerService
import com.oblatia.app.ui.offlinetimer.OfflineTimerViewModel
import kotlinx.coroutines.launch

class StopTimerAction(private val viewModel: OfflineTimerViewModel, private val categoryHolder: CategoryHolder, private val context: Context) : () -> Unit {
    override fun invoke() {
        val categoryId = this.categoryHolder.category.id
        val viewModel = this.viewModel
        viewModel.viewModelScope.launch {
            stopTimerSuspend(viewModel, categoryId)
        }
        // This runs right after the launch, so the service may stop before stopTimerSuspend has
        // finished.
        OfflineTimerService.stopTimer(this.context)
        // Any exception from starting the aggregation service is caught and logged, so the
        // callback still returns normally after the timer has stopped.
        try {
            val intent = Intent(this.context, DataAggregationService::class.java)
            intent.action = "com.oblatia.app.AGGREGATE_DATA"
            this.context.startService(intent)
            Log.d("OfflineTimerScreen", "✅ 停止计时后触发数据聚合")
        } catch (e: Exception) {
            Log.e("OfflineTimerScreen", "❌ 触发数据聚合失败", e)
        }
    }
}
