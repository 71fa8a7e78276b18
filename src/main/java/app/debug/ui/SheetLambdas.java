/*
 * Holds four composable lambda singletons created once with the class: two wrap ScreenLambdaBodies
 * bodies and two wrap ContentLambdaBodies bodies.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SheetLambdas {
    /**
     * Key first, tracked flag off, then the body; every reader gets this same instance.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1049887819, false, ScreenLambdaBodies.sheetLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-751656266, false, ScreenLambdaBodies.sheetLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-173247357, false, ContentLambdaBodies.sheetLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1420735456, false, ContentLambdaBodies.sheetLambda4);
}
