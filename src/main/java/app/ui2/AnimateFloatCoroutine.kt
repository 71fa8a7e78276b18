/*
 * Suspending block that, when owner.d is non-null, passes it, targetValue and one of two specs
 * chosen by owner.c to l.d_2.c; with a null d it returns at once.
 */
package app.ui2

import app.ui2.r5_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Animates the owner's animatable, if it has one, to [targetValue]. */
class AnimateFloatCoroutine(
    val owner: r5_2,
    val targetValue: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val animatable = owner.d
        if (animatable != null) {
            val target: Float = targetValue
            val spec: l.m_2 = if (owner.c) androidx.compose.material3.a_2.f else androidx.compose.material3.a_2.g
            // If l.d_2.c returns the suspension marker, the coroutine waits to be resumed through
            // continuation; otherwise that value is discarded.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                l.d_2.c(animatable, target, spec, continuation, 12)
            }
        }
    }
}
