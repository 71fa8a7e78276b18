/*
 * Serves as the continuation for StatsViewModel.loadStats: each resume stores the result, sets the
 * top bit of resultFlags and calls loadStats again with this same object, whose mutable fields
 * persist between those calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.StatsViewModel
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StatsLoadContinuation2(
    val viewModel: StatsViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var statsViewModel: StatsViewModel? = null
    var calendar: Calendar? = null
    var categoryMap: Map<*, *>? = null
    var step: Int = 0

    var resultValue: Result<Any?>? = null
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resultValue = result
        // 设置最高位，标记为恢复调用
        this.resultFlags = this.resultFlags or Integer.MIN_VALUE
        return viewModel.loadStats(this)
    }
}
