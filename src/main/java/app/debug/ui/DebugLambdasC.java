/*
 * Creates six ComposableLambda constants once, at class initialisation. Each wraps a body from
 * ComposableLambdas or ComposableLambda2 under a fixed key, and all six are untracked.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DebugLambdasC {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(789526946, false, ComposableLambdas.debugTimerSessionsTitle);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1269840285, false, ComposableLambdas.debugTimerSessionsBackButton);
    /**
     * The three middle entries come from ComposableLambda2 and the last from ComposableLambdas, so
     * the sources alternate within this holder.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1854162604, false, ComposableLambda2.lambda2);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(326685005, false, ComposableLambda2.lambda3);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1428398282, false, ComposableLambda2.lambda4);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(362568339, false, ComposableLambdas.debugTimerSessionsHeader);
}
