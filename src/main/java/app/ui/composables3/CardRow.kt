/*
 * Debug screen that lists live collection statistics. CardDetailScreen is a plain function that
 * takes a Composer and enters the private composable through callComposable. When no view model is
 * supplied, it uses the page's DebugRealTimeStatsViewModel. The composable collects each StateFlow
 * of that view model into a label/value pair and draws the pairs as rows of one card inside
 * DebugToolScaffold.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.callComposable
import app.debug.ui.DebugToolScaffold
import com.oblatia.app.ui.debug.viewmodel.DebugRealTimeStatsViewModel
import kotlinx.coroutines.flow.StateFlow

object CardRow {
    /** 实时采集统计（debug_real_time_stats），编译形式的调用；viewModel 为 null 时取页面的 ViewModel */
    fun CardDetailScreen(onNavigateBack: () -> Unit, viewModel: DebugRealTimeStatsViewModel?, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) { RealTimeStatsScreen(onNavigateBack, viewModel ?: viewModel()) }

    @Composable
    private fun RealTimeStatsScreen(onNavigateBack: () -> Unit, vm: DebugRealTimeStatsViewModel) {
        // Each call collects its flow for this composition; a null value is shown as the text
        // "null".
        @Composable fun v(flow: StateFlow<*>) = flow.collectAsState().value.toString()
        // List order is display order. The list is rebuilt on every recomposition, so each row
        // shows the latest collected values.
        val rows = listOf(
            "采集服务" to if (vm.mutableActive.collectAsState().value == true) "运行中" else "未运行",
            "当前前台应用" to v(vm.mutableCurrentApp),
            "今日累计使用" to v(vm.mutableAccumulatedUsage),
            "屏幕" to if (vm.mutableIsScreenOn.collectAsState().value) "亮屏" else "灭屏",
            "已处理事件" to v(vm.mutableTotalEvents),
            "处理速度" to "%.1f 个/秒".format(vm.mutableEventsPerSecond.collectAsState().value),
            "待重试" to v(vm.mutableRetryQueueSize),
            "最近错误" to v(vm.mutableLastError),
            "统计" to v(vm.mutableStatsFormat),
            "数据时间" to v(vm.mutableTodayData),
            "最后刷新" to v(vm.mutableLastUpdateTime)
        )
        DebugToolScaffold("实时采集统计", onNavigateBack) {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    rows.forEach { (label, value) ->
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                            Text(label)
                            Text(value, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
        }
    }
}
