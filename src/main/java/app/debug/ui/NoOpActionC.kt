/*
 * Singleton zero-argument callback whose invoke does nothing; fits any () -> Unit parameter.
 */
package app.debug.ui

object NoOpActionC : Function0<Unit> {
    override fun invoke() {}
}
