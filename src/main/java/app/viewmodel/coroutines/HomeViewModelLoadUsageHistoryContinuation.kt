/*
 * Keeps the state of a suspended HomeViewModel.loadUsageHistory call and re-enters it with
 * viewModel2 on each resumption. Its fields cover lists, a date format, calendars, strings and Int
 * counters, all held on this one object between suspensions. The suppressions give access to the
 * internal ContinuationImpl and Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of HomeViewModel.loadUsageHistory. */
class HomeViewModelLoadUsageHistoryContinuation(val viewModel2: HomeViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * State number. The sign bit set in invokeSuspend sits above it, so label 3 becomes
     * Int.MIN_VALUE or 3.
     */
    var label: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var result: kotlin.Any? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var viewModel: HomeViewModel? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var dates: kotlin.collections.List<*>? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var records: kotlin.collections.List<*>? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var dateFormat: SimpleDateFormat? = null
    /**
     * calendarStart, calendarEnd and cursor are mutable objects held by reference, so changes made
     * to them before a suspension are still there after it.
     */
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var calendarStart: Calendar? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var text: kotlin.String? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var index: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var title: kotlin.String? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var records2: kotlin.collections.List<*>? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var calendarEnd: Calendar? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var count: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var ratio: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var label2: kotlin.String? = null
    /**
     * These untyped slots can hold values of any kind, and code that reads them must cast them
     * back to the types it stored.
     */
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedValue: kotlin.Any? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedItem: kotlin.Any? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedCount: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedEntry: kotlin.Any? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedElement: kotlin.Any? = null
    /**
     * The Int slots default to 0 until written, so reading one that was never set gives 0.
     */
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedIndex: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedSize: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedTotal: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedDay: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var cursor: Calendar? = null
    public override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
            // Reading the raw value does not throw, so a failed Result is stored here too.
            this.result = result.value
            // Marks the call as a resumption
            label = label or Int.MIN_VALUE
            return viewModel2.loadUsageHistory(0, this)
        }
}
