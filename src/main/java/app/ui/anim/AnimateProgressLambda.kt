/*
 * Animates a shared float toward startOffset + gap while the owner is visible, or back to 0
 * otherwise, and writes every frame into valueState.
 */
package app.ui.anim

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class AnimateProgressLambda(
  private val owner: AnimatedToggleState,
  private val startOffset: Int,
  private val gap: Float,
  private val valueState: MutableState<Float>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val initial = valueState.value
        val target = if(owner.isVisible()) startOffset + gap else 0f
        // Starting from the current value lets an interrupted run continue from where it stopped.
        animate(
            initialValue = initial,
            targetValue = target,
            block = { progress, _ ->
                valueState.value = progress
            })
    }
}
