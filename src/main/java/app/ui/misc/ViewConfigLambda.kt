/*
 * Prepares the objects needed for pointer handling and starts it on the receiver scope. It builds
 * a StateHolderLambda from the scope's view configuration, wraps it with state and source in a
 * StateSyncLambda, and hands that to j4.a_2.F. There are two labels: 0 for the first run and 1 for
 * the resume after that call.
 */
package app.ui.misc

import androidx.compose.ui.platform.ViewConfiguration
import app.ui.gesture.StateSync
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Builds a [StateHolderLambda] from the view configuration of the receiver scope and runs a
 * [StateSyncLambda] on that scope.
 */
class ViewConfigLambda(
    @JvmField val state: CategoryChipContentLambda,
    @JvmField val source: StateSync,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (c1.y_2, Continuation<Any?>) -> Any? {

    @JvmField
    var label = 0

    @JvmField
    var receiver: Any? = null

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        @Suppress("UNCHECKED_CAST")
        val cont = ViewConfigLambda(state, source, completion as Continuation<Any?>?)
        cont.receiver = value
        return cont
    }

    override fun invoke(o: c1.y_2, c: Continuation<Any?>): Any? =
        (create(o, c) as ViewConfigLambda).invokeSuspend(Unit)

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            l5.g_2.a0(o)
        } else {
            l5.g_2.a0(o)
            val scope = receiver as c1.i0_2
            // The configuration is read on each fresh run, so the holder reflects the scope
            // current at that time.
            val configuration: ViewConfiguration = t4.c_2.o0(scope).C
            val holder = StateHolderLambda(configuration)
            val inner = StateSyncLambda(state, holder, source, null)
            // label is set before the call, so a resume goes to the branch that only finishes.
            label = 1
            if (j4.a_2.F(scope, inner, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
