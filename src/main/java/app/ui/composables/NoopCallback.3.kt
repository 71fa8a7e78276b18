/*
 * A singleton no-argument function whose invocation has no effect.
 */
package app.ui.composables

internal object NoopCallback : () -> Unit {
    override fun invoke() = Unit
}
