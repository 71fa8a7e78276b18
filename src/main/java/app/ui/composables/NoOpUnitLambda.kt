/*
 * Zero-argument callback; invoking it does nothing and returns Unit.
 */
package app.ui.composables

class NoOpUnitLambda() : Function0<Unit> {
    override fun invoke() {
    }
}
