/*
 * Setter whose mode decides how an incoming value is cast and stored into one shared untyped
 * state. Modes 0 and 1 store a category entity, and mode 2 stores the Int of any Number. Modes 4,
 * 8, 12 and 13 go through setFlag, and every other mode goes through setText.
 */
package app.ui.composables3

import androidx.compose.runtime.MutableState
import com.oblatia.app.data.entity.AppCategoryEntity
import toggles.FeatureToggles

class StateSetter(val mode: Int, val state: MutableState<Any?>) : Function1<Any?, Unit> {
    fun setText(newValue: String) {
        when (mode) {
            3, 5, 6, 7, 9, 10, 11 -> state.value = newValue
            else -> {
                // Only accept up to three digits
                if (newValue.all { Character.isDigit(it) } && newValue.length <= 3) state.value = newValue
            }
        }
    }

    fun setFlag(enabled: Boolean) {
        when (mode) {
            // Modes 4, 8 and 12 ignore the passed boolean and store the negation of the
            // FeatureToggles check on this state; through invoke, only mode 13 reaches the else
            // branch.
            4 -> state.value = !FeatureToggles.isToggleOn(state)
            8 -> state.value = !FeatureToggles.isSwitchOn(state)
            12 -> state.value = !FeatureToggles.isOptionOn(state)
            else -> state.value = enabled
        }
    }

    override operator fun invoke(value: Any?) {
        when (mode) {
            // A value of any other type fails the cast here, or in the cast of any other branch,
            // and throws.
            0, 1 -> state.value = value as AppCategoryEntity
            2 -> state.value = (value as Number).toInt()
            4, 8, 12, 13 -> setFlag(value as Boolean)
            else -> setText(value as String)
        }
    }
}
