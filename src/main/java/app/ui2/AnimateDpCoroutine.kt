/*
 * Moves animatable to targetDp only when y1.e_2.a returns false for the current value's a and
 * targetDp. With animations off the value is set directly; otherwise h0.f_2.a runs with the
 * previous and the new state.
 */
package app.ui2

import androidx.compose.runtime.MutableState

// 动画驱动：当前 Dp 与目标不同时驱动 Animatable 到目标值，并记录最新状态。
suspend fun animateDpCoroutine(
    animatable: l.d_2,
    targetDp: Float,
    animationsEnabled: Boolean,
    state: p.j_2,
    lastStateRef: MutableState<p.j_2?>
) {
    if (!y1.e_2.a((animatable.d() as y1.e_2).a, targetDp)) {
        if (!animationsEnabled) {
            animatable.f(y1.e_2(targetDp))
        } else {
            h0.f_2.a(animatable, targetDp, lastStateRef.value, state)
        }
        // The state is recorded only after a move, so the next h0.f_2.a call receives it as the
        // previous state.
        lastStateRef.value = state
    }
}
