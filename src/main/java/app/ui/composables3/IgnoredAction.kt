/*
 * Shared singleton action that does nothing when invoked and holds no state.
 */
package app.ui.composables3

object IgnoredAction : Function0<Unit> {
    override fun invoke() {
    }
}
