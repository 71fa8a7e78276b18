/*
 * An empty action object, passed where a callback must be supplied.
 */
package app.ui.composables3

object NoOpActionTwo : Function0<Unit> {
    override fun invoke() {
    }
}
