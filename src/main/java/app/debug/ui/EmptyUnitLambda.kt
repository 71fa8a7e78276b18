package app.debug.ui

/**
 * A shared, stateless no-op, so one instance serves every caller that needs an empty action.
 */
object EmptyUnitLambda : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
