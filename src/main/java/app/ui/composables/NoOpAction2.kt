/*
 * A stateless singleton that does nothing when invoked, usable as a placeholder callback.
 */
package app.ui.composables

object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
