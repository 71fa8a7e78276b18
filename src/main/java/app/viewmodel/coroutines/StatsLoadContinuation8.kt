// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.StatsViewModel

/**
 * Suspension state of [StatsViewModel.loadStats].
 * Resuming sets the sign bit of [label] and re-enters the function.
 */
class StatsLoadContinuation8(
    val model: StatsViewModel,
    completion: kotlin.coroutines.Continuation<kotlin.Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    /**
     * Only this one string survives a suspension of loadStats.
     */
    var savedString: kotlin.String? = null
    var result: Result<kotlin.Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
        // Stored first so loadStats can read it on re-entry.
        this.result = result
        // Only the sign bit changes: label 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        return StatsViewModel.loadStats(model, null, this)
    }
}
