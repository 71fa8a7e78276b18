/*
 * A callback whose invocation has no effect.
 */
package app.debug.ui

internal object NoOpLambda2 : Function0<Unit> {
    override fun invoke() {}
}
