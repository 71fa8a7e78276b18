/*
 * Exposes five shared composable lambdas built once at class initialization. lambda1 and lambda2
 * wrap ScreenLambdaBodies bodies, and lambda3 to lambda5 wrap ContentLambdaBodies bodies.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MenuLambdas {
    /**
     * Static final fields mean one instance per field, reused by every reader; the tracked flag is
     * off for all five.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(2137270517, false, ScreenLambdaBodies.menuLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(563991124, false, ScreenLambdaBodies.menuLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1506304973, false, ContentLambdaBodies.menuLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1233787825, false, ContentLambdaBodies.menuLambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(566333610, false, ContentLambdaBodies.menuLambda5);
}
