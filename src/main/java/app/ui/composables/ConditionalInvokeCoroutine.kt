package app.ui.composables

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** Runs the action when the flag is set. */
class ConditionalInvokeCoroutine(
    private val action: () -> Unit,
    private val flagState: State<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The flag is read once, when the coroutine runs. Setting it later does not run the action.
     */
    override suspend fun invoke(scope: CoroutineScope) { if (flagState.value) action() }
}
