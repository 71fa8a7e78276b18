/*
 * Builds five composable lambdas once, during class initialization, and keeps them in static
 * fields for reuse. Each one wraps a shared content block with a fixed integer key and tracking
 * disabled.
 */
package app.timer;

import app.debug.ui.ComposableLambdaSeven;
import app.debug.ui.ComposableLambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TimerComposables
{
    public static final ComposableLambda lambdaFive;
    public static final ComposableLambda lambdaFour;
    public static final ComposableLambda lambdaOne;
    public static final ComposableLambda lambdaThree;
    public static final ComposableLambda lambdaTwo;

    static
    {
        // The integer passed first is the key that identifies each lambda instance.
        lambdaOne = ComposableLambdaKt.composableLambdaInstance(1052032390, false, ComposableLambdas.CONTENT_ONE);
        lambdaTwo = ComposableLambdaKt.composableLambdaInstance(549640357, false, ComposableLambdas.CONTENT_TWO);
        lambdaThree = ComposableLambdaKt.composableLambdaInstance(-36418437, false, ComposableLambdas.CONTENT_THREE);
        lambdaFour = ComposableLambdaKt.composableLambdaInstance(-150881183, false, ComposableLambdaSeven.CONTENT_ONE);
        lambdaFive = ComposableLambdaKt.composableLambdaInstance(172507709, false, ComposableLambdaSeven.CONTENT_TWO);
    }
}
