/*
 * Holds the suspended locals of HomeViewModel.loadHourlyUsage as fields; resume stores the result
 * and calls that method again.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel
import java.util.LinkedHashMap

/**
 * HomeViewModel.loadHourlyUsage 的续体：保存挂起时的局部变量与恢复结果。
 */
class HomeCalcContinuation(
    private val model: HomeViewModel
) {
    var resumeState: Int = 0
    var rawResult: Any? = null
    var statsManager: Any? = null
    var homeModel: HomeViewModel? = null
    var pendingValue: Any? = null
    var usageMap: Map<*, *>? = null
    var startTime: Long = 0L
    var endTime: Long = 0L
    var hourlyUsage: LinkedHashMap<Any?, Any?>? = null
    var hour: Int = 0

    suspend fun resume(result: Any?): Any? {
        rawResult = result
        // Sets the top bit while the lower bits keep the stored step, e.g. 2 becomes -2147483646.
        resumeState = resumeState or Int.MIN_VALUE
        return model.loadHourlyUsage(0, null)
    }
}
