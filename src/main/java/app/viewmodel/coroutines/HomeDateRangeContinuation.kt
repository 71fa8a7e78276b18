// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel
import java.text.SimpleDateFormat
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumes HomeViewModel.loadLast15MonthsData by passing itself back as that function's
 * continuation. This class writes only rawResult and stateBits, so every other field keeps its
 * default until something outside the class sets it.
 */
class HomeDateRangeContinuation(@JvmField val viewModel: HomeViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var weekList: List<*>? = null
    @JvmField var loopIndex: Int = 0
    @JvmField var counter: Int = 0
    @JvmField var pageIndex: Any? = null
    @JvmField var pendingValue: Any? = null
    @JvmField var currentEntry: Any? = null
    @JvmField var currentItem: Any? = null
    @JvmField var currentRecord: Any? = null
    @JvmField var currentElement: Any? = null
    @JvmField var monthList: List<*>? = null
    @JvmField var startIndex: Int = 0
    @JvmField var endIndex: Int = 0
    @JvmField var totalCount: Int = 0
    @JvmField public var viewModelRef: HomeViewModel? = null
    @JvmField public var yearOffset: Int = 0
    @JvmField public var monthOffset: Int = 0
    @JvmField public var dateFormat: SimpleDateFormat? = null
    @JvmField public var monthFormat: SimpleDateFormat? = null
    @JvmField public var startCal: java.util.Calendar? = null
    @JvmField public var endCal: java.util.Calendar? = null
    @JvmField public var dayMonthlyEntries: List<*>? = null
    @JvmField public var currentDate: String? = null
    @JvmField public var dateText: String? = null
    @JvmField public var dayWeeklyEntries: List<*>? = null
    @JvmField public var dayDailyEntries: List<*>? = null
    @JvmField public var weekOffset: Int = 0
    @JvmField public var dayOffset: Int = 0
    @JvmField public var rawResult: Any? = null
    @JvmField public var stateBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the unwrapped result value for the resumed function
        rawResult = result.value
        // ORing in Int.MIN_VALUE sets just the sign bit and keeps the lower bits. For example, 3
        // becomes 0x80000003, so both the flag and the earlier value stay readable.
        stateBits = stateBits or Int.MIN_VALUE
        // Whatever the function returns, including the suspension marker when it suspends again,
        // goes straight back to the caller of invokeSuspend.
        return viewModel.loadLast15MonthsData(0, this)
    }
}
