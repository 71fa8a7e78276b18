/*
 * A callback that sets the visible flag and resets a second state, chosen by index. Indices 0 and
 * 2 hide and 1 shows, and each passes false to setBooleanState. Any other index hides and stores
 * an empty string.
 */
package app.timer

import androidx.compose.runtime.MutableState
import app.ui.chart.setBooleanState

/**
 * Both states are typed Any, so the same field can hold a Boolean or a String.
 */
class ResetStateAction(private val visibleState: MutableState<Any>, private val textState: MutableState<Any>, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (this.index) {
            0 -> {
                this.visibleState.value = false
                setBooleanState(this.textState, false)
            }
            1 -> {
                this.visibleState.value = true
                setBooleanState(this.textState, false)
            }
            2 -> {
                this.visibleState.value = false
                setBooleanState(this.textState, false)
            }
            else -> {
                this.visibleState.value = false
                this.textState.value = ""
            }
        }
    }
}
