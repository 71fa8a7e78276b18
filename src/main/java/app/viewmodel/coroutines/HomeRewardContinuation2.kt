/*
 * Holds the resumable state of HomeViewModel.loadCompletionRecords: the fields carry values across
 * suspension points, and invokeSuspend re-enters that function with this object and placeholder
 * arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [HomeViewModel.loadCompletionRecords].
 */
class HomeRewardContinuation2(
    val viewModel2: HomeViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * These slots are written and read by loadCompletionRecords between suspensions; nothing in
     * this class reads them.
     */
    var viewModel: HomeViewModel? = null
    var rewardText: String? = null
    var serializableValue: Serializable? = null
    var rewardMap: Map<*, *>? = null
    var dayIndex: Int = 0
    var countIndex: Int = 0
    var startMillis: Long = 0L
    var endMillis: Long = 0L
    var result: Any? = null
    var labelFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets only the sign bit and keeps the low bits, so labelFlags 1 becomes -2147483647.
        labelFlags = labelFlags or Int.MIN_VALUE
        return viewModel2.loadCompletionRecords(0, 0, null, this)
    }
}
