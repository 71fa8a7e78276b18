// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.StatsViewModel
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the locals of a suspended StatsViewModel.loadCategoryStats call between suspension points:
 * the calendar, the category list, the iterator and current category of its loop, and the day
 * index and goal minutes. When the coroutine resumes, invokeSuspend stores the result, marks the
 * object as resumed and calls loadCategoryStats again with this object, so the function can pick
 * up from these fields.
 */
class StatsLoadContinuation6(
    val model: StatsViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var statsViewModel: StatsViewModel? = null
    var calendar: Calendar? = null
    var accumulator: kotlin.jvm.internal.b0_2? = null
    var categories: List<com.oblatia.app.data.entity.AppCategoryEntity>? = null
    var categoryName: String? = null
    var categoryIterator: Iterator<com.oblatia.app.data.entity.AppCategoryEntity>? = null
    var currentCategory: com.oblatia.app.data.entity.AppCategoryEntity? = null
    var startTimeMillis: Long = 0L
    var dayIndex: Int = 0
    var goalMinutes: Int = 0
    var index: Int = 0

    var result: Result<Any?> = Result.success(null)

    // Sign bit marks that the continuation is being resumed
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept so that the re-entered function can read the value or exception from its last
        // suspension point.
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        return StatsViewModel.loadCategoryStats(model, 0, null, this)
    }
}
