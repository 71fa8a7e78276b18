/*
 * Keeps the state of a suspended StatsViewModel.loadStats call and re-enters it by calling
 * loadStats on StatsViewModel with this object. The suppressions give access to the internal
 * ContinuationImpl and Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.StatsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of StatsViewModel.loadStats. */
class StatsViewModelLoadStatsContinuation(val viewModel: StatsViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var result: kotlin.Any? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedState: kotlin.Any? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedIndex: kotlin.Int = 0
    public override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
            this.result = result.value
            // Marks the call as a resumption
            label = label or Int.MIN_VALUE
            return StatsViewModel.loadStats(viewModel, 0, null, this)
        }
}
