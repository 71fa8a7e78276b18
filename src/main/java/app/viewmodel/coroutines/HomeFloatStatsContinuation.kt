// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel
import java.text.SimpleDateFormat
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumes HomeViewModel.loadMonthlyData with itself as the continuation. Only rawResult and
 * stateBits are written here, so the lists, calendars, formats and the scaleX and scaleY floats
 * (0f by default) stay at their defaults unless set elsewhere.
 */
class HomeFloatStatsContinuation(@JvmField val viewModel: HomeViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField public var firstValue: Any? = null
    @JvmField public var stateBits: Int = 0
    @JvmField public var rawResult: Any? = null
    @JvmField public var rowIndex: Int = 0
    @JvmField public var currentDate: String? = null
    @JvmField public var endCalendar: java.util.Calendar? = null
    @JvmField public var minuteValue: Int = 0
    @JvmField public var secondValue: Any? = null
    @JvmField public var monthFormat: SimpleDateFormat? = null
    @JvmField public var startCalendar: java.util.Calendar? = null
    @JvmField public var columnIndex: Int = 0
    @JvmField public var viewModelRef: HomeViewModel? = null
    @JvmField public var loopIndex: Int = 0
    @JvmField public var totalCount: Int = 0
    @JvmField public var scaleX: Float = 0f
    @JvmField public var scaleY: Float = 0f
    @JvmField public var entryCount: Int = 0
    @JvmField public var rowList: List<*>? = null
    @JvmField public var entryList: List<*>? = null
    @JvmField public var dateFormat: SimpleDateFormat? = null
    @JvmField public var columnList: List<*>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the unwrapped result value for the resumed function
        rawResult = result.value
        // Sets the sign bit without clearing the lower bits, so a value of 2 becomes 0x80000002.
        stateBits = stateBits or Int.MIN_VALUE
        // Returns the function's result unchanged, which is the suspension marker when it suspends
        // again.
        return viewModel.loadMonthlyData(0, this)
    }
}
