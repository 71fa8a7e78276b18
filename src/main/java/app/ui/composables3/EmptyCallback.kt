/*
 * Supplies one shared no-argument callback that does nothing when invoked.
 */
package app.ui.composables3

internal object EmptyCallback : Function0<Unit> {
    override fun invoke() {
        // Empty callback
    }
}
