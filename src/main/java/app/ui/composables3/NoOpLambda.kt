/*
 * Singleton function object whose invoke does nothing, usable as an empty callback.
 */
package app.ui.composables3

object NoOpLambda : () -> Unit {
    override fun invoke() {
    }
}
