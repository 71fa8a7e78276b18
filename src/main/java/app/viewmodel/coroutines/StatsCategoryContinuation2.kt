/*
 * Holds the locals of StatsViewModel.loadCategoryStats across its suspensions, from the calendar
 * and category list to the iterator position, current category, counts and duration. On resumption
 * it stores the result, marks state with the sign bit and calls loadCategoryStats again, passing
 * itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.ui.viewmodel.StatsViewModel
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Saved state of [StatsViewModel.loadCategoryStats] while it is suspended. */
class StatsCategoryContinuation2(
    val viewModel: StatsViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var statsModel: StatsViewModel? = null
    var calendar: Calendar? = null
    var ref: kotlin.jvm.internal.b0_2? = null
    var categories: List<*>? = null
    var categoryName: String? = null
    var iterator: Iterator<*>? = null
    var category: AppCategoryEntity? = null
    var categoryId: Int = 0
    var index: Int = 0
    var count: Int = 0
    var durationMs: Long = 0L
    var result: Any? = null
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing in Int.MIN_VALUE sets only the sign bit and keeps the lower bits of state
        // unchanged.
        state = state or Int.MIN_VALUE
        return StatsViewModel.loadCategoryStats(viewModel, 0, null, this)
    }
}
