/*
 * Exposes seven shared composable lambdas, each created once during class initialization. lambda1
 * and lambda2 wrap bodies from ScreenLambdaBodies, and lambda3 to lambda7 wrap bodies from
 * ContentLambdaBodies.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Declared abstract, so it cannot be instantiated directly; callers read its static fields.
 */
public abstract class ButtonLambdas {
    /**
     * Because the fields are static final, every read returns the same ComposableLambda object.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(78599715, false, ScreenLambdaBodies.buttonLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1494679678, false, ScreenLambdaBodies.buttonLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-488582825, false, ContentLambdaBodies.buttonLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(561155176, false, ContentLambdaBodies.buttonLambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-348556207, false, ContentLambdaBodies.buttonLambda5);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(1816026385, false, ContentLambdaBodies.buttonLambda6);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-538251590, false, ContentLambdaBodies.buttonLambda7);
}
