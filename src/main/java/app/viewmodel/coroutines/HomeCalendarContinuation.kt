// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel

/**
 * Suspension state of [HomeViewModel.loadRecentDailyStats].
 * Resuming sets the sign bit of [label] and re-enters the function.
 */
class HomeCalendarContinuation(
    val model: HomeViewModel,
    completion: kotlin.coroutines.Continuation<kotlin.Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    /**
     * These fields, together with the Int and Float slots below, keep the locals of
     * loadRecentDailyStats, including its date format and calendar, alive across a suspension.
     * Their meaning follows that function's code, not their names.
     */
    var savedModel: HomeViewModel? = null
    var firstString: kotlin.String? = null
    var firstList: kotlin.collections.List<*>? = null
    var secondList: kotlin.collections.List<*>? = null
    var savedDateFormat: java.text.SimpleDateFormat? = null
    var savedCalendar: java.util.Calendar? = null
    var secondString: kotlin.String? = null
    var thirdList: kotlin.collections.List<*>? = null
    var fourthList: kotlin.collections.List<*>? = null
    var fifthList: kotlin.collections.List<*>? = null
    var thirdString: kotlin.String? = null
    var fourthString: kotlin.String? = null
    var firstInt: Int = 0
    var secondInt: Int = 0
    var thirdInt: Int = 0
    var fourthInt: Int = 0
    var fifthInt: Int = 0
    var firstFloat: Float = 0.0f
    var secondFloat: Float = 0.0f
    /**
     * Holds the value or failure from the last resume so that the re-entered function can read it.
     */
    var result: Result<kotlin.Any?> = Result.success(null)
    var label: Int = 0

    /**
     * ContinuationImpl calls this on resume. ORing Int.MIN_VALUE into label flags this object as a
     * resumed frame before the function is re-entered with 0 and null arguments.
     */
    public override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return model.loadRecentDailyStats(0, null, this)
    }
}
