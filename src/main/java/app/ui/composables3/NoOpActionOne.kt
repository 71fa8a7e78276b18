/*
 * A singleton no-op callback; invoking it has no effect or result.
 */
package app.ui.composables3

object NoOpActionOne : Function0<Unit> {
    override fun invoke() {
    }
}
