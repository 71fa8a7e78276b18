// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel

/**
 * Suspension state of [DebugSummaryTablesViewModel.loadTableData].
 * Resuming sets the sign bit of [label] and re-enters the function.
 */
class DebugSummaryContinuation(
    val model: DebugSummaryTablesViewModel,
    completion: kotlin.coroutines.Continuation<kotlin.Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    /**
     * This untyped value, the string and the map keep loadTableData's state across a suspension.
     */
    var savedValue: kotlin.Any? = null
    var savedString: kotlin.String? = null
    var savedMap: kotlin.collections.Map<*, *>? = null
    var result: Result<kotlin.Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
        // Set before loadTableData is re-entered so it reads the resumed outcome.
        this.result = result
        // Only the sign bit changes: label 2 becomes -2147483646.
        label = label or Int.MIN_VALUE
        return model.loadTableData(null, null, this)
    }
}
