/*
 * Empty callback; companion INSTANCE holds one shared instance, and the constructor remains
 * public.
 */
package app.debug.ui

class NoOpActionLambdaC : Function0<Unit> {
    companion object {
        val INSTANCE = NoOpActionLambdaC()
    }

    override fun invoke() {
    }
}
