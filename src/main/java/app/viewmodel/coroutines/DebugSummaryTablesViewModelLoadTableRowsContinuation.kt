/*
 * Holds the saved state of a suspended DebugSummaryTablesViewModel.loadTableRows call and
 * re-enters that function when the coroutine resumes. The file-level suppressions let this public
 * class extend the internal ContinuationImpl and read the internal Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of DebugSummaryTablesViewModel.loadTableRows. */
class DebugSummaryTablesViewModelLoadTableRowsContinuation(val viewModel2: DebugSummaryTablesViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * State number of the suspended call. Setting the top bit leaves the low bits intact, so label
     * 2 becomes Int.MIN_VALUE or 2.
     */
    var label: kotlin.Int = 0
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var result2: kotlin.Any? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var viewModel: DebugSummaryTablesViewModel? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var title: kotlin.String? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var result: kotlin.Any? = null
    @kotlin.Suppress("PROPERTY_HIDES_OUTER_PROPERTY")
    var iterator: kotlin.collections.Iterator<*>? = null
    public override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
            // Reading the raw value does not throw, so a failed Result is stored here as well.
            this.result2 = result.value
            // Marks the call as a resumption
            label = label or Int.MIN_VALUE
            return DebugSummaryTablesViewModel.loadTableRows(viewModel2, null, this)
        }
}
