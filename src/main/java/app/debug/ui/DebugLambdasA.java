/*
 * Creates five ComposableLambda constants once, when the class is initialised. Each wraps a body
 * from ComposableLambdas or DebugComposableLambda under a fixed integer key, so callers can share
 * one instance instead of building a new wrapper on every composition.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DebugLambdasA {
    /**
     * The false argument makes each instance untracked, and the key gives it its identity in the
     * composition.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-831367531, false, ComposableLambdas.debugSummaryUsageUserTitle);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(766283414, false, ComposableLambdas.debugSummaryUsageUserBackButton);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(271023459, false, DebugComposableLambda.userUsageRefreshButton);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-312511398, false, DebugComposableLambda.userUsageRebuildHistoryButton);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(584598016, false, DebugComposableLambda.userUsageEmpty);
}
