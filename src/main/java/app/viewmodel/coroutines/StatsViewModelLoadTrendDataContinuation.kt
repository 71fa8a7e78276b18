/*
 * Keeps the state of a suspended StatsViewModel.loadTrendData call, with viewModel as the receiver
 * passed back in. The suppressions give access to the internal ContinuationImpl and Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.StatsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of StatsViewModel.loadTrendData. */
class StatsViewModelLoadTrendDataContinuation(val viewModel: StatsViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var result: kotlin.Any? = null
    public override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
            this.result = result.value
            // Marks the call as a resumption
            label = label or Int.MIN_VALUE
            // Its return value, either a suspension marker or the final result, is returned as is.
            return StatsViewModel.loadTrendData(viewModel, 0, this)
        }
}
