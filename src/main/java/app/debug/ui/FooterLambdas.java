/*
 * Holds three shared composable lambdas initialized once with the class. Two wrap
 * ScreenLambdaBodies bodies, and lambda3 wraps one from ContentLambdaBodies.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FooterLambdas {
    /**
     * Every field uses its own key, with the tracked flag off.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1275959587, false, ScreenLambdaBodies.footerLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(178916, false, ScreenLambdaBodies.footerLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1999468409, false, ContentLambdaBodies.footerLambda3);
}
