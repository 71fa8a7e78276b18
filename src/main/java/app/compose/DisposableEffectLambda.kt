/*
 * Two single-argument callbacks share one scope. Kind 0 returns c.c_2 built from the scope with 6,
 * and any other kind calls scope.t() and returns Unit.
 */
package app.compose

import androidx.compose.runtime.DisposableEffectScope

class DisposableEffectLambda(
    val scope: a0.q0_2,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as DisposableEffectScope
                c.c_2(scope, 6)
            }
            else -> {
                (p1 as q0.c_2).a
                scope.t()
                Unit
            }
        }
    }
}
