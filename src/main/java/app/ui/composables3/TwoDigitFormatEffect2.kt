/*
 * Writes value as at least two digits into text: 7 becomes "07", while 125 stays "125".
 */
package app.ui.composables3

import androidx.compose.runtime.MutableState

internal class TwoDigitFormatEffect2(
    private val value: Int,
    private val visible: MutableState<Boolean>,
    private val text: MutableState<String>
) {

    fun update() {
        // This is skipped while visible is true, so text then keeps its current value.
        if (!visible.value) {
            text.value = "%02d".format(value)
        }
    }
}
