package app.anim

import androidx.compose.animation.core.SeekableTransitionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Frame callback of the settle animation after a cancelled back swipe: seeks the transition to
 * each animated fraction and snaps it to [target] once the fraction reaches 0.
 */
class SeekFrameLambda<T>(
    private val scope: CoroutineScope,
    private val transitionState: SeekableTransitionState<T>,
    private val target: T,
    private val kind: Int,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        scope.launch {
            if (value > 0) transitionState.seekTo(value)
            if (value == 0f) transitionState.snapTo(target)
        }
    }
}
