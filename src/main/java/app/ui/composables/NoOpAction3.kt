/*
 * A shared function object that takes no arguments and does nothing.
 */
package app.ui.composables

object NoOpAction3 : () -> Unit {
    override fun invoke() {}
}
