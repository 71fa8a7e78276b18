/*
 * Each run seeks the shared seekable transition to the current gesture progress. The target is the
 * entry just below the top of the back stack, and the progress value is read fresh on every
 * invocation.
 */
package app.nav.compose

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope

/** Seeks the transition towards the previous entry by the current gesture progress. */
class AnimateOffsetEffect(
    private val transitionState: SeekableTransitionState<NavBackStackEntry>,
    private val backStack: State<List<NavBackStackEntry>>,
    private val progress: MutableFloatState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // The back stack must hold at least two entries. With exactly two, size minus two is index
        // zero, which is the entry under the top one.
        val previousEntry = backStack.value[backStack.value.size - 2]
        transitionState.seekTo(progress.floatValue, previousEntry)
    }

}
