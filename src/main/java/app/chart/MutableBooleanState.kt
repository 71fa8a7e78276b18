/*
 * Wraps a Boolean in Compose mutable state, exposed directly through the state field.
 */
package app.chart

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import app.measure.BooleanHolder

class MutableBooleanState(initial: Boolean) : BooleanHolder {
    @JvmField
    val state: MutableState<Boolean> = mutableStateOf(initial)
}
