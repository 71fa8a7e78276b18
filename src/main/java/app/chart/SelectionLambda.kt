/*
 * Performs a step tied to one StateTransition, chosen by kind. Kind 0 tests whether a value
 * differs from the owner's target state. Any other kind treats its argument as a
 * DisposableEffectScope and returns a TransitionDisposer for the owner.
 */
package app.chart

import androidx.compose.runtime.DisposableEffectScope
import app.transition.StateTransition
import app.transition.TransitionDisposer

class SelectionLambda(
    val owner: StateTransition,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(scopeOrValue: Any?): Any? {
        val owner = this.owner
        val kind = this.kind
        return when (kind) {
            // true while the value differs from the transition's target state
            0 -> scopeOrValue != owner.targetState()
            // Inside this branch kind is 1, so the result is always TransitionDisposer(owner, 0).
            // The else branch below runs only when kind is neither 0 nor 1, so it always yields
            // TransitionDisposer(owner, 1).
            1 -> {
                scopeOrValue as DisposableEffectScope
                when (kind) {
                    1 -> TransitionDisposer(owner, 0)
                    else -> TransitionDisposer(owner, 1)
                }
            }
            else -> {
                scopeOrValue as DisposableEffectScope
                when (kind) {
                    1 -> TransitionDisposer(owner, 0)
                    else -> TransitionDisposer(owner, 1)
                }
            }
        }
    }
}
