/*
 * Works as a no-argument click handler: invoking it writes the preset text into textState and then
 * sets visibleState to false.
 */
package app.ui.composables

import androidx.compose.runtime.MutableState

class PresetSelectAction(

    private val text: String,
    private val textState: MutableState<String>,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {

        textState.value = text
        visibleState.value = false
    }
}
