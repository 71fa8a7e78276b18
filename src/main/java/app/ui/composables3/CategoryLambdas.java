/*
 * Holds six composable lambdas created once when the class initializes, each wrapping a body from
 * CategoryLambdaBodies or PreviewContent under a fixed group key. The false argument creates them
 * untracked. Because they are static singletons, every composition that uses one shares the same
 * instance.
 */
package app.ui.composables3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.PreviewContent;

public abstract class CategoryLambdas {
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(865562095, false, PreviewContent.content);
    public static final ComposableLambda chipLambda = ComposableLambdaKt.composableLambdaInstance(-1775120693, false, CategoryLambdaBodies.offlineStopTimerButton);
    public static final ComposableLambda tabLambda = ComposableLambdaKt.composableLambdaInstance(-1543909274, false, CategoryLambdaBodies.offlineStartCountdownButton);
    public static final ComposableLambda tabsLambda = ComposableLambdaKt.composableLambdaInstance(-914396606, false, CategoryLambdaBodies.offlineStopTimerButtonAlt);
    public static final ComposableLambda tabSelectLambda = ComposableLambdaKt.composableLambdaInstance(-108100998, false, CategoryLambdaBodies.offlineCancelButton);
    public static final ComposableLambda tabsContentLambda = ComposableLambdaKt.composableLambdaInstance(2139675180, false, CategoryLambdaBodies.offlineBackgroundTimerButton);
}
