/*
 * Keeps the state of a suspended HomeViewModel.loadSummaryData call between suspensions and
 * re-enters it with viewModel2 as the receiver. The suppressions give access to the internal
 * ContinuationImpl and Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of HomeViewModel.loadSummaryData. */
class HomeViewModelLoadSummaryDataContinuation(val viewModel2: HomeViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var result: kotlin.Any? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var viewModel: HomeViewModel? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var title: kotlin.String? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedIndex: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var savedCount: kotlin.Int = 0
    public override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
            this.result = result.value
            // Marks the call as a resumption
            label = label or Int.MIN_VALUE
            return viewModel2.loadSummaryData(0, null, this)
        }
}
