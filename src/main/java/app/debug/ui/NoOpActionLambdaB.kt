/*
 * Callback that does nothing; INSTANCE offers one shared copy for reuse.
 */
package app.debug.ui

public class NoOpActionLambdaB : Function0<Unit> {
    public companion object {
        public val INSTANCE: NoOpActionLambdaB = NoOpActionLambdaB()
    }

    public override fun invoke() {
    }
}
