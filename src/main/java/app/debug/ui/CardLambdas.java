/*
 * Keeps four shared composable lambdas created at class initialization: two wrap
 * CommonLambdaBodies bodies and two wrap ContentLambdaBodies bodies.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CardLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-2020766843, false, CommonLambdaBodies.cardLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(18466630, false, CommonLambdaBodies.cardLambda2);
    /**
     * From here on the bodies come from ContentLambdaBodies; each instance still gets its own
     * integer key and has the tracked flag off.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(815019731, false, ContentLambdaBodies.cardLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1512458288, false, ContentLambdaBodies.cardLambda4);
}
