/*
 * A callback whose invocation does nothing.
 */
package app.debug.ui

internal object EmptyLambda : Function0<Unit> {
    override fun invoke() {}
}
