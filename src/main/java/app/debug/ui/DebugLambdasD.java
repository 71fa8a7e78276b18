/*
 * Creates seven untracked ComposableLambda constants at class initialisation. Two wrap bodies from
 * ComposableLambdas and five wrap bodies from ComposableLambda2, each under a fixed key, so
 * callers reuse the same instances across compositions.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DebugLambdasD {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1628513673, false, ComposableLambdas.debugUnifiedUpdateTitle);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(2104702072, false, ComposableLambdas.debugUnifiedUpdateBackButton);
    /**
     * The lambda5 through lambda9 bodies of ComposableLambda2 are wrapped here in order.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1588536223, false, ComposableLambda2.lambda5);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1756457208, false, ComposableLambda2.lambda6);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1021755267, false, ComposableLambda2.lambda7);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(241300488, false, ComposableLambda2.lambda8);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(680001722, false, ComposableLambda2.lambda9);
}
