/*
 * Keeps the suspended locals of StatsViewModel.loadStatsPeriod, such as the calendar and day
 * counters, as fields; resume records the result, sets the top bit of resumeState and calls
 * loadStatsPeriod(0) again.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.StatsViewModel
import java.util.Calendar

/**
 * StatsViewModel.loadStatsPeriod 的续体：保存挂起时的局部变量与恢复结果。
 */
class StatsLoadContinuation5(
    private val model: StatsViewModel
) {
    var resumeState: Int = 0
    var rawResult: Any? = null
    var statsModel: StatsViewModel? = null
    var calendar: Calendar? = null
    var totalDays: Int = 0
    var daysDiff: Int = 0
    var phase: Int = 0
    var currentDayIndex: Int = 0

    suspend fun resume(result: Any?): Any? {
        rawResult = result
        resumeState = resumeState or Int.MIN_VALUE
        return model.loadStatsPeriod(0)
    }
}
