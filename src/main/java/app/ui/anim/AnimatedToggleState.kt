package app.ui.anim

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AnimatedToggleState(initiallyVisible: Boolean) {
    /**
     * Progress always starts at 0, even when initiallyVisible is true.
     */
    @JvmField
    val progress = t4.b_2.a(0.0f)

    @JvmField
    val mutex = m.r1_2()

    @JvmField
    val visible: MutableState<Boolean> = mutableStateOf(initiallyVisible)

    @JvmField
    val dragging: MutableState<Boolean> = mutableStateOf(false)

    /**
     * The stored value is read as a Number, so any numeric type converts.
     */
    fun getProgress(): Float = (progress.e() as Number).toFloat()

    fun isVisible(): Boolean = visible.value
}
