/*
 * Provides five shared composable lambdas built at class initialization. lambda1 and lambda2 wrap
 * ScreenLambdaBodies bodies, and lambda3 to lambda5 wrap ContentLambdaBodies bodies.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TableLambdas {
    /**
     * Each field is static final, so there is one ComposableLambda per field, each with its own
     * key and the tracked flag off.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1247574293, false, ScreenLambdaBodies.tableLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1545805846, false, ScreenLambdaBodies.tableLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1410242887, false, ContentLambdaBodies.tableLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1404022530, false, ContentLambdaBodies.tableLambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(876726656, false, ContentLambdaBodies.tableLambda5);
}
