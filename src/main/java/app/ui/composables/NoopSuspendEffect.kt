/*
 * A suspending block that receives a scope and returns immediately.
 */
package app.ui.composables

import kotlinx.coroutines.CoroutineScope

private class NoopSuspendEffect : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
