/*
 * Holds five shared composable lambdas created once at class initialization. lambda1, lambda2 and
 * lambda5 wrap CommonLambdaBodies bodies, and lambda3 and lambda4 wrap DebugScreenLambdaBodies
 * bodies.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DebugScreenLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-741266301, false, CommonLambdaBodies.debugScreenLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1284199356, false, CommonLambdaBodies.debugScreenLambda2);
    /**
     * The key and the body differ per field while the tracked flag stays false, so each field is a
     * distinct instance.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-638626514, false, DebugScreenLambdaBodies.debugScreenLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(136651928, false, DebugScreenLambdaBodies.debugScreenLambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1738193823, false, CommonLambdaBodies.debugScreenLambda5);
}
