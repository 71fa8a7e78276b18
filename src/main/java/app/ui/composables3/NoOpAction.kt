/*
 * Stateless singleton whose invoke body is empty, so calling it has no effect.
 */
package app.ui.composables3

object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
