// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.HomeViewModel

/**
 * Suspension state of [HomeViewModel.loadHourlyData].
 * Resuming sets the sign bit of [label] and re-enters the function.
 */
class HomeStatsContinuation(
    val model: HomeViewModel,
    completion: kotlin.coroutines.Continuation<kotlin.Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    /**
     * These hold loadHourlyData's values across suspensions. They start as null or zero.
     */
    var savedModel: HomeViewModel? = null
    var firstSerializable: java.io.Serializable? = null
    var secondSerializable: java.io.Serializable? = null
    var savedList: kotlin.collections.List<*>? = null
    var firstInt: Int = 0
    var secondInt: Int = 0
    var result: Result<kotlin.Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
        // Stored first so the re-entered function can read the resumed value or failure.
        this.result = result
        // Only the sign bit is added and the low bits still name the resume point. For example,
        // label 2 becomes -2147483646.
        label = label or Int.MIN_VALUE
        return HomeViewModel.loadHourlyData(0, model, null, this)
    }
}
