/*
 * Click action that writes to one shared MutableState according to actionId. Codes 15 to 18 step
 * an Int hour or minute with wraparound. Every other code, including unknown ones, assigns true or
 * false.
 */
package app.ui.composables

import androidx.compose.runtime.MutableState

internal class TimeAdjustAction(
    private val actionId: Int,
    private val state: MutableState<Any?>
) : () -> Unit {

    override fun invoke() {
        // Codes 15 to 18 need the state to already hold an Int, otherwise the cast throws.
        when (actionId) {
            0 -> state.value = true
            1 -> state.value = true
            2 -> state.value = false
            3 -> state.value = false
            4 -> state.value = false
            5 -> state.value = false
            6 -> state.value = false
            7 -> state.value = false
            8 -> state.value = false
            9 -> state.value = false
            10 -> state.value = false
            11 -> state.value = false
            12 -> state.value = false
            13 -> state.value = false
            14 -> state.value = false
            // Hour and minute steppers wrap around at their bounds
            15 -> state.value = if ((state.value as Int) > 0) (state.value as Int) - 1 else 23
            // A value of 23 with code 16 becomes 0. Out-of-range values are not clamped, so 30
            // with code 15 gives 29.
            16 -> state.value = if ((state.value as Int) < 23) (state.value as Int) + 1 else 0
            // Minutes follow the same rule with 59: 0 with code 17 becomes 59, and 59 with code 18
            // becomes 0.
            17 -> state.value = if ((state.value as Int) > 0) (state.value as Int) - 1 else 59
            18 -> state.value = if ((state.value as Int) < 59) (state.value as Int) + 1 else 0
            19 -> state.value = true
            20 -> state.value = false
            21 -> state.value = true
            22 -> state.value = false
            23 -> state.value = true
            24 -> state.value = false
            25 -> state.value = true
            26 -> state.value = false
            27 -> state.value = true
            else -> state.value = false
        }
    }
}
