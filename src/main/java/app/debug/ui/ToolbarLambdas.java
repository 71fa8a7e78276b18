/*
 * Exposes three shared composable lambdas created once at class initialization, each wrapping a
 * body from ScreenLambdaBodies.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ToolbarLambdas {
    /**
     * Each pairs a distinct key with the tracked flag off.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1976458928, false, ScreenLambdaBodies.toolbarLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1643157551, false, ScreenLambdaBodies.toolbarLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1254164003, false, ScreenLambdaBodies.toolbarLambda3);
}
