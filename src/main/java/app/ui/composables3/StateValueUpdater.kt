package app.ui.composables3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that, when run in any coroutine scope, writes newValue into state and ignores the
 * scope.
 */
class StateValueUpdater(val newValue: Int, val state: MutableState<Int>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        state.value = newValue
    }
}
