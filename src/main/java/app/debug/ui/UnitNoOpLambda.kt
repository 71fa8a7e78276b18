/*
 * Shared callback object that does nothing when invoked.
 */
package app.debug.ui

private object UnitNoOpLambda : () -> Unit {
    override fun invoke() {}
}
