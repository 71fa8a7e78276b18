package app.nav.compose

import androidx.compose.animation.core.SeekableTransitionState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope

/** Seeks back while the fraction is positive and snaps to the entry once it reaches zero. */
class AnimateSwipeEffect(
    private val fraction: Float,
    private val transitionState: SeekableTransitionState<NavBackStackEntry>,
    private val backStackEntry: NavBackStackEntry,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // A negative fraction does nothing; only positive values seek and only exactly zero snaps.
        if (fraction > 0f) {
            transitionState.seekTo(fraction, transitionState.targetState)
        }
        if (fraction == 0f) {
            transitionState.snapTo(backStackEntry)
        }
    }
}
