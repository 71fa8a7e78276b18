// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.ui.viewmodel.StatsViewModel

/**
 * Suspension state of [StatsViewModel.loadCategoryStats].
 * Resuming sets the sign bit of [label] and re-enters the function.
 */
class StatsCategoryContinuation3(
    val model: StatsViewModel,
    completion: kotlin.coroutines.Continuation<kotlin.Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var savedModel: StatsViewModel? = null
    var savedString: kotlin.String? = null
    var savedRef: kotlin.jvm.internal.b0_2? = null
    /**
     * Keeping the iterator means a resume continues from its current position rather than from a
     * fresh one.
     */
    var savedIterator: kotlin.collections.Iterator<*>? = null
    var savedCategory: AppCategoryEntity? = null
    var savedInt: Int = 0
    var result: Result<kotlin.Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
        // Set before re-entry so loadCategoryStats reads this outcome.
        this.result = result
        // Only the sign bit changes, so label 3 becomes -2147483645 and the low bits stay the
        // same.
        label = label or Int.MIN_VALUE
        return StatsViewModel.loadCategoryStats(model, 0, null, this)
    }
}
