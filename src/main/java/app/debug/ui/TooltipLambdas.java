/*
 * Holds two composable lambda singletons built at class initialization. Each wraps a
 * ScreenLambdaBodies body under its own key, with the tracked flag off.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TooltipLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-103807567, false, ScreenLambdaBodies.tooltipLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-2063353038, false, ScreenLambdaBodies.tooltipLambda2);
}
