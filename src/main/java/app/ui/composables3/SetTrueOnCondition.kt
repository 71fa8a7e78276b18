/*
 * When invoked, this sets state to true only if flag is true, whatever the mode; otherwise state
 * keeps its value.
 */
package app.ui.composables3

import androidx.compose.runtime.MutableState

class SetTrueOnCondition(val flag: Boolean, val state: MutableState<Boolean?>, val mode: Int) : Function0<Unit> {
    fun invokeSet() {
        when (mode) {
            0 -> if (flag) state.value = true
            else -> if (flag) state.value = true
        }
    }

    override fun invoke() {
        invokeSet()
    }
}
