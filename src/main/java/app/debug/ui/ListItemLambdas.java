/*
 * Keeps three composable lambda singletons built once with the class. lambda1 and lambda2 wrap
 * ScreenLambdaBodies bodies, and lambda3 wraps a ContentLambdaBodies body.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ListItemLambdas {
    /**
     * Each instance pairs its own key with the tracked flag off.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(171412964, false, ScreenLambdaBodies.listItemLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-371520091, false, ScreenLambdaBodies.listItemLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(164557106, false, ContentLambdaBodies.listItemLambda3);
}
