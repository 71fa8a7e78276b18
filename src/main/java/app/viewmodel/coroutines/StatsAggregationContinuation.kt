/*
 * Carries the suspended state of StatsViewModel.aggregateStats. invokeSuspend saves the resumed
 * value, sets label's sign bit and calls aggregateStats again with this continuation and a zero
 * argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.StatsViewModel
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [StatsViewModel.aggregateStats].
 */
class StatsAggregationContinuation(
    @JvmField val viewModel2: StatsViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * These are public JVM fields with no accessors; the slots keep the Calendar and index values
     * between suspensions.
     */
    @JvmField
    var viewModel: StatsViewModel? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var calendar: Calendar? = null
    @JvmField
    var dayIndex: Int = 0
    @JvmField
    var monthIndex: Int = 0
    @JvmField
    var yearIndex: Int = 0
    @JvmField
    var weekIndex: Int = 0
    @JvmField
    var startMillis: Int = 0
    @JvmField
    var endMillis: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only the top bit changes, so label 2 becomes -2147483646.
        label = label or Integer.MIN_VALUE
        return viewModel2.aggregateStats(0, this)
    }
}
