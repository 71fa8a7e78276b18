/*
 * Receives a new int and stores it in valueState, then reports three ints to onChanged. The mode
 * picks which of the three positions the new value takes. The two other positions come from
 * firstState and secondState, always in that order.
 */
package app.ui.composables3

import androidx.compose.runtime.MutableState

class IndexChangeHandler(
        val onChanged: (Int, Int, Int) -> Unit,
        val valueState: MutableState<Int>,
        val firstState: MutableState<Int>,
        val secondState: MutableState<Int>,
        val mode: Int
) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        // The state is written before the callback, so onChanged already sees the new value if it
        // reads valueState; for example, mode 1 with value 7, first 2 and second 5 calls
        // onChanged(2, 7, 5).
        valueState.value = value
        // The mode decides at which position the new value is passed on
        when (mode) {
            0 -> onChanged(value, firstState.value, secondState.value)
            1 -> onChanged(firstState.value, value, secondState.value)
            2 -> onChanged(firstState.value, secondState.value, value)
            // Mode 3 repeats mode 0 and mode 4 repeats mode 1, while every other value, including
            // negatives, behaves like mode 2.
            3 -> onChanged(value, firstState.value, secondState.value)
            4 -> onChanged(firstState.value, value, secondState.value)
            else -> onChanged(firstState.value, secondState.value, value)
        }
    }
}
