package app.nav.compose

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import app.anim.SeekFrameLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Animates to the entry when it is not the current state yet; otherwise animates the remaining
 * fraction of a cancelled gesture back to zero.
 */
class SwipeSettleEffect(
    private val transitionState: SeekableTransitionState<NavBackStackEntry>,
    private val backStackEntry: NavBackStackEntry,
    private val transition: Transition<NavBackStackEntry>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // If the transition has not yet reached the entry, it is animated there at full duration.
        if (transitionState.currentState != backStackEntry) {
            transitionState.animateTo(backStackEntry)
        } else {
            // nanoseconds to milliseconds
            val totalDuration = transition.totalDurationNanos / 1000000
            // Remaining time scales with the fraction: a 700 ms transition at fraction 0.4 settles
            // back in 280 ms, so the speed matches the full transition.
            val fraction = transitionState.fraction
            animate(
                fraction,
                0f,
                animationSpec = tween((transitionState.fraction * totalDuration).toInt()),
                block = SeekFrameLambda(p1, transitionState, backStackEntry, 4)
            )
        }
    }
}
