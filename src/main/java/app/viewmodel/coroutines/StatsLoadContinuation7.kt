/*
 * Holds the locals of StatsViewModel.loadStats across its suspensions: the calendar, loop counters
 * and minutes. On resumption it stores the result, marks state and calls loadStats again with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.StatsViewModel
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Saved state of [StatsViewModel.loadStats] while it is suspended. */
class StatsLoadContinuation7(
    val viewModel: StatsViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var statsModel: StatsViewModel? = null
    var calendar: Calendar? = null
    var index: Int = 0
    var count: Int = 0
    var total: Int = 0
    var step: Int = 0
    var minutes: Int = 0
    var result: Any? = null
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only the sign bit is set; the lower bits of state are left as they were.
        state = state or Int.MIN_VALUE
        return StatsViewModel.loadStats(viewModel, 0, this)
    }
}
