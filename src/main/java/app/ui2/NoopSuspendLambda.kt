/*
 * Pointer-input block that returns at once and handles no pointer events.
 */
package app.ui2

import androidx.compose.ui.input.pointer.PointerInputScope

class NoopSuspendLambda : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(p1: PointerInputScope) {
        // Intentionally does nothing.
    }
}
