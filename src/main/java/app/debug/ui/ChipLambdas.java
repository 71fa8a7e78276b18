/*
 * Provides six composable lambda singletons built during class initialization. lambda1 and lambda2
 * wrap ContentLambdaBodies bodies, and lambda3 to lambda6 wrap ScreenLambdaBodies bodies.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChipLambdas {
    /**
     * The arguments are the runtime key, the tracked flag set to false, and the body object that
     * runs when the lambda is invoked; only the key and the body differ between fields.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1216431973, false, ContentLambdaBodies.chipLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-497118833, false, ContentLambdaBodies.chipLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1873594164, false, ScreenLambdaBodies.chipLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(329278475, false, ScreenLambdaBodies.chipLambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-465866595, false, ScreenLambdaBodies.chipLambda5);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-489557444, false, ScreenLambdaBodies.chipLambda6);
}
