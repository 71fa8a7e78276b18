/*
 * Hands the stats load straight to the view model's loadStatsData.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.StatsViewModel

/**
 * 加载统计数据的内部延续方法
 */
internal suspend fun loadStatsContinuation(statsViewModel: StatsViewModel) {
    statsViewModel.loadStatsData()
}
