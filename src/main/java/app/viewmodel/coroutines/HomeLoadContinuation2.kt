/*
 * Continuation for HomeViewModel.loadDateUsage whose fields hold a view model, a package name and
 * an index range. Resuming stores the result value, sets the sign bit of stateBits and calls
 * loadDateUsage again with 0, the view model, null and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HomeLoadContinuation2(
    val viewModel: HomeViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var homeModel: HomeViewModel? = null
    var packageName: String? = null
    var startIndex: Int = 0
    var endIndex: Int = 0
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        stateBits = stateBits or Int.MIN_VALUE
        return HomeViewModel.loadDateUsage(0, viewModel, null, this)
    }
}
