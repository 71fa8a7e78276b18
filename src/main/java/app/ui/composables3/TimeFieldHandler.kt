/*
 * Keeps a numeric text field to at most two digits and reports the value through onValueChange. An
 * instance is itself a function of Any?, and mode fixes how its argument is read. Modes 0 and 2
 * treat the argument as a KeyboardActionScope and commit the current text. Any other mode treats
 * it as newly typed text and filters it. Both states are typed Any?, so a value of the wrong type
 * causes a cast exception.
 */
package app.ui.composables3

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

class TimeFieldHandler(
    private val maxValue: Int,
    private val onValueChange: (Int) -> Unit,
    private val inputState: MutableState<Any?>,
    private val formattedState: MutableState<Any?>,
    private val mode: Int
) : (Any?) -> Unit {

    fun commitOnFocusLost(scope: KeyboardActionScope) {
        formattedState.value = false
        // inputState must hold a String here or the cast throws; empty text becomes 0, and
        // with maxValue 59, "75" commits as "59".
        val current: Int = ((inputState.value as String).toIntOrNull()) ?: 0
        val validated: Int = current.coerceIn(0, maxValue)
        // Zero-pads to two digits, so a validated 5 is written back to the field as "05".
        val formatted: String = String.format("%02d", validated)
        inputState.value = formatted
        onValueChange(validated)
    }

    fun filterDigits(newValue: String) {
        // Drops every non-digit and keeps the first two digits left, so typing "1a23" leaves "12".
        val stripped: String = newValue.filter { it.isDigit() }.take(2)
        inputState.value = stripped
        val numeric: Int? = stripped.toIntOrNull()
        // A partial entry is reported at once only if it is within range: "7" reports 7 with
        // maxValue 9 but nothing with maxValue 5.
        if (numeric != null && numeric <= maxValue) {
            onValueChange(numeric)
        }
        // A full two-digit entry is padded, clamped and written back at once. Because of this, a
        // value like "42" with maxValue 59 is reported twice: once above and once below.
        if (stripped.length == 2) {
            formattedState.value = false
            val compact: String = String.format("%02d", ((numeric?.coerceIn(0, maxValue)) ?: 0))
            inputState.value = compact
            // The clamped value shown is the value used: "75" with maxValue 59 reports 59.
            onValueChange(compact.toInt())
        }
    }

    override fun invoke(value: Any?) {
        when (mode) {
            // Modes 0 and 2 behave the same; both commit the field's current text.
            0 -> commitOnFocusLost(value as KeyboardActionScope)
            2 -> commitOnFocusLost(value as KeyboardActionScope)
            else -> filterDigits(value as String)
        }
    }
}
