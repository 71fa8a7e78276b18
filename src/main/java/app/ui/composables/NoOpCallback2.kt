/*
 * A singleton no-argument callback whose invoke returns at once with no effect.
 */
package app.ui.composables

object NoOpCallback2 : () -> Unit {
    override fun invoke() {}
}
