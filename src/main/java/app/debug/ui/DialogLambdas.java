/*
 * Supplies four shared composable lambdas built at class initialization. lambda1 to lambda3 wrap
 * bodies kept in app.ui.composables3.ComposableSingletons, and lambda4 wraps one from
 * ContentLambdaBodies.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.composables3.ComposableSingletons;

public abstract class DialogLambdas {
    /**
     * Three of the four bodies are read from ComposableSingletons in another package, which is why
     * that import is needed.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-582979368, false, ComposableSingletons.dialogLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(407106434, false, ComposableSingletons.dialogLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1426367673, false, ComposableSingletons.dialogLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-663541140, false, ContentLambdaBodies.dialogLambda4);
}
