/*
 * Copies fixed hour, minute and second values into three mutable states, so that observers of
 * those states see the given time parts.
 */
package app.ui.composables3

import androidx.compose.runtime.MutableState

internal class StateUpdateEffect(
    private val enabled: Boolean,
    private val hours: Int,
    private val minutes: Int,
    private val seconds: Int,
    private val hoursState: MutableState<Int>,
    private val minutesState: MutableState<Int>,
    private val secondsState: MutableState<Int>
) {

    fun update() {
        // The writes happen only when enabled is false. When it is true, all three states keep
        // whatever they already held.
        if (!enabled) {
            hoursState.value = hours
            minutesState.value = minutes
            secondsState.value = seconds
        }
    }
}
