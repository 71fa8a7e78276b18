/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package app.ui.composables

internal object NoopAction : () -> Unit {
    override fun invoke() = Unit
}
