package app.ui2

/**
 * Ignores its argument and completes at once without suspending.
 */
class NoopSuspendLambda : suspend (c1.y_2) -> Unit {
    override suspend fun invoke(p1: c1.y_2) {
        // Intentionally does nothing.
    }
}
