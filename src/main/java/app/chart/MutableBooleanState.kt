package app.chart

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import app.measure.BooleanHolder

class MutableBooleanState(initial: Boolean) : BooleanHolder {
    /**
     * The value lives in snapshot state, so composables that read it recompose when it changes.
     */
    @JvmField
    val state: MutableState<Boolean> = SnapshotStateKt.mutableStateOf(initial)
}
