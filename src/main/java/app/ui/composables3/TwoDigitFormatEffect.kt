/*
 * Suspend block that writes index as a two-digit, zero-padded string into textState, but only
 * while visibleState is false.
 */
package app.ui.composables3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class TwoDigitFormatEffect(val index: Int, val visibleState: MutableState<Boolean>, val textState: MutableState<String>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // For example, index 7 gives "07", 12 gives "12", and 123 keeps all three digits.
        if (!visibleState.value) textState.value = "%02d".format(index)
    }
}
