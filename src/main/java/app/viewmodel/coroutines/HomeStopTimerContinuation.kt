// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel

/**
 * Suspension state of [HomeViewModel.saveCountdownRecord].
 * Resuming sets the sign bit of [label] and re-enters the function.
 */
class HomeStopTimerContinuation(
    val model: HomeViewModel,
    completion: kotlin.coroutines.Continuation<kotlin.Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    /**
     * These keep values across a suspension. They are null or zero until first set.
     */
    var savedModel: HomeViewModel? = null
    var firstInt: Int = 0
    var secondInt: Int = 0
    var result: Result<kotlin.Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
        // Saved before re-entry so saveCountdownRecord sees the resumed outcome.
        this.result = result
        // The OR keeps the resume point in the low bits: label 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        return HomeViewModel.saveCountdownRecord(0, model, this)
    }
}
