/*
 * Keeps the state of a suspended HomeViewModel.loadWeeklyUsage call and re-enters it with
 * viewModel2 when the coroutine resumes. Dates, records, items and Int and Float counters live on
 * this object across suspensions. The suppressions give access to the internal ContinuationImpl
 * and Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of HomeViewModel.loadWeeklyUsage. */
class HomeViewModelLoadWeeklyUsageContinuation(val viewModel2: HomeViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * Only the low bits name the state. invokeSuspend ORs in Int.MIN_VALUE, so label 1 turns into
     * -2147483647.
     */
    var label: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var result: kotlin.Any? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var viewModel: HomeViewModel? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var dateFormat: SimpleDateFormat? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var calendarStart: Calendar? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var records: kotlin.collections.List<*>? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var calendarEnd: Calendar? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var items: kotlin.collections.List<*>? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedIndex: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedSize: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedTotal: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedDay: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedCount: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedOffset: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedLimit: kotlin.Int = 0
    /**
     * The Float slots start at 0.0f, so reading one before it is written gives zero.
     */
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var ratio: kotlin.Float = 0.0f
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var text: kotlin.String? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedRatio: kotlin.Float = 0.0f
    /**
     * This is an untyped slot, so whatever is kept here must be cast back before use.
     */
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedResult: kotlin.Any? = null
    public override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
            this.result = result.value
            // Marks the call as a resumption
            label = label or Int.MIN_VALUE
            // The outcome goes straight back to ContinuationImpl, which resumes completion unless
            // the function suspends again.
            return viewModel2.loadWeeklyUsage(0, this)
        }
}
