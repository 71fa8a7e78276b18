/*
 * Holds four composable lambdas as static singletons. Each is built once at class initialization
 * from a body held in ScreenLambdaBodies or ContentLambdaBodies.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BannerLambdas {
    /**
     * The first argument is the key the Compose runtime associates with this instance, and false
     * sets the tracked flag off.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-403748589, false, ScreenLambdaBodies.bannerLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1566034988, false, ScreenLambdaBodies.bannerLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(234145377, false, ContentLambdaBodies.bannerLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-306042178, false, ContentLambdaBodies.bannerLambda4);
}
