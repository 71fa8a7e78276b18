/*
 * Shares untyped slots among three behaviours, and each branch casts them back, so slots that do
 * not match the kind throw ClassCastException. Kind 0 comes from ProduceStateLambda. Kind 2 comes
 * from the secondary constructor and hands each value to ViewModelScopes.runUndispatched.
 */
package app.chart

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import app.chart2.TransitionState
import app.ui.composables3.CardRow
import kotlin.coroutines.CoroutineContext
import scheduler.ViewModelScopes

/** Flow collector whose behaviour on [emit] is selected by [kind]. */
class ProduceStateCollector(
    val owner: Any?,
    val shared: Any?,
    val source: Any?,
    val kind: Int,
) : h7.h_2<Any?> {
    /** Re-emits values into [flow] within [context]. */
    constructor(flow: h7.h_2<Any?>, context: CoroutineContext) : this(
        owner = context,
        shared = j7.z_2.b(context),
        source = i7.g0_2(flow, null),
        kind = 2,
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val show = value as Boolean
                val scope = owner as ProduceStateScope<Boolean>
                scope.value = if (show) {
                    val fn = (source as State<*>).value as Function2<Any?, Any?, Any?>
                    val k = shared as TransitionState
                    fn.invoke(k.currentState(), k.targetState()) as Boolean
                } else {
                    // False is written directly, without reading the State or the transition.
                    false
                }
            }
            1 -> {
                val mapper = owner as h7.f_2
                val next = mapper.b.invoke(value)
                val selected = shared as kotlin.jvm.internal.c0<Any?>
                // The value goes on when nothing is stored yet (CardRow.noValue) or when mapper.c
                // returns false for the stored and new mapper.b results; the mapped result is
                // stored, but the original value is emitted.
                if (selected.a === CardRow.noValue || !(mapper.c.invoke(selected.a, next) as Boolean)) {
                    selected.a = next
                    (source as h7.h_2<Any?>).emit(value)
                }
            }
            else -> {
                ViewModelScopes.runUndispatched(
                    owner as CoroutineContext,
                    value,
                    shared,
                    source as Function2<Any?, Any?, Any?>,
                )
            }
        }
    }
}
