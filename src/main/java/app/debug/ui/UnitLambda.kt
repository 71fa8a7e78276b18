/*
 * Shared stateless callback whose invoke returns immediately.
 */
package app.debug.ui

/**
 * 不做任何事的单例 lambda
 */
object UnitLambda : () -> Unit {
    override fun invoke() {}
}
