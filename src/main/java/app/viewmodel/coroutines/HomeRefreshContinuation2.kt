// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumes HomeViewModel.refreshPunishText with itself as the continuation. Only rawResult and
 * stateBits are written in this class.
 */
class HomeRefreshContinuation2(@JvmField val viewModel: HomeViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField public var stepIndex: Int = 0
    @JvmField public var rawResult: Any? = null
    @JvmField public var stateBits: Int = 0
    @JvmField public var viewModelRef: HomeViewModel? = null
    @JvmField public var channelName: String? = null
    @JvmField public var retryCount: Int = 0
    @JvmField public var pageIndex: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the unwrapped result value for the resumed function
        rawResult = result.value
        stateBits = stateBits or Int.MIN_VALUE
        // Passes 0 and null as the first two arguments, then returns whatever the function
        // produces, suspension marker included.
        return viewModel.refreshPunishText(0, null, this)
    }
}
