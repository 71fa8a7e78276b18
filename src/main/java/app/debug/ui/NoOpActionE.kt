/*
 * Singleton zero-argument callback whose invoke does nothing; fits any () -> Unit parameter.
 */
package app.debug.ui

object NoOpActionE : Function0<Unit> {
    override fun invoke() {}
}
