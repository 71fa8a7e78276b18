/*
 * Suspends for delayMs and then runs the action once, but only when enabled; cancelling the
 * coroutine during the wait skips the action.
 */
package app.ui.composables3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedActionLambda(
    private val isEnabled: Boolean,
    private val delayMs: Long,
    private val action: () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (isEnabled) {
            delay(delayMs)
            action()
        }
    }
}
