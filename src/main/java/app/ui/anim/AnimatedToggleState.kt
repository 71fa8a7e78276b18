/*
 * Holds the shared state for an animated toggle: a float animation starting at zero, a mutex for
 * its changes, and observable visible and dragging flags. Two getters read the current values.
 */
package app.ui.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AnimatedToggleState(initiallyVisible: Boolean) {
    @JvmField
    val progress = Animatable(0.0f)

    @JvmField
    val mutex = MutatorMutex()

    @JvmField
    val visible: MutableState<Boolean> = mutableStateOf(initiallyVisible)

    @JvmField
    val dragging: MutableState<Boolean> = mutableStateOf(false)

    fun getProgress(): Float = progress.value

    fun isVisible(): Boolean = visible.value
}
