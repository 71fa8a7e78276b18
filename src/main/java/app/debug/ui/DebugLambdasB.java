/*
 * Holds four shared ComposableLambda constants built at class initialisation, each wrapping an
 * existing body under its own fixed key.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DebugLambdasB {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-536940427, false, ComposableLambdas.debugSummaryUsageWeekTitle);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1060710518, false, ComposableLambdas.debugSummaryUsageWeekBackButton);
    /**
     * These last two wrap bodies held in ComposableLambda2 rather than ComposableLambdas.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(565450563, false, ComposableLambda2.lambda0);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(879025120, false, ComposableLambda2.lambda1);
}
