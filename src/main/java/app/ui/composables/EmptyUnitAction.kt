/*
 * Shared no-op action that accepts the call and returns Unit.
 */
package app.ui.composables

internal object EmptyUnitAction : () -> Unit {

    override fun invoke() {
    }
}
