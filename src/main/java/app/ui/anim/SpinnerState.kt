/*
 * Holds five independent observable values, each starting at zero, that Compose code reads and
 * writes, with reads tracked for recomposition.
 */
package app.ui.anim

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class SpinnerState {
    val index: MutableState<Int> = mutableStateOf(value = 0)
    val trimStart: MutableState<Float> = mutableStateOf(value = 0f)
    val trimEnd: MutableState<Float> = mutableStateOf(value = 0f)
    val offset: MutableState<Float> = mutableStateOf(value = 0f)
    val size: MutableState<Float> = mutableStateOf(value = 0f)
}
