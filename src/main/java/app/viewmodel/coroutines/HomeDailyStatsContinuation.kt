// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Suspension state of [HomeViewModel.computeRawFallback].
 * Resuming sets the sign bit of [label] and re-enters the function.
 */
class HomeDailyStatsContinuation(
    val model: HomeViewModel,
    completion: kotlin.coroutines.Continuation<kotlin.Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    /**
     * Each saved field keeps a local of computeRawFallback between suspension points. The seven
     * Int and two Float slots hold its primitive locals.
     */
    var savedModel: HomeViewModel? = null
    var savedDateFormat: SimpleDateFormat? = null
    var savedCalendar: Calendar? = null
    var firstString: String? = null
    var firstList: List<*>? = null
    var secondList: List<*>? = null
    var thirdList: List<*>? = null
    var secondString: String? = null
    var thirdString: String? = null
    var firstInt: Int = 0
    var secondInt: Int = 0
    var thirdInt: Int = 0
    var fourthInt: Int = 0
    var fifthInt: Int = 0
    var sixthInt: Int = 0
    var seventhInt: Int = 0
    var firstFloat: Float = 0.0f
    var secondFloat: Float = 0.0f
    /**
     * Receives the value or failure that invokeSuspend is handed.
     */
    var result: Result<kotlin.Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
        this.result = result
        // Setting the sign bit leaves the lower bits of label, the step reached, unchanged, so
        // computeRawFallback can continue from the same step.
        label = label or Int.MIN_VALUE
        return model.computeRawFallback(0, this)
    }
}
