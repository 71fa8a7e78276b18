/*
 * Shared singleton callback whose invoke does nothing and returns immediately.
 */
package app.debug.ui

object NoOpActionLambda : Function0<Unit> {
    override fun invoke() {
    }
}
