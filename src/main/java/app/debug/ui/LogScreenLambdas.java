/*
 * Provides five shared composable lambdas created when the class initializes. lambda1 and lambda2
 * wrap ScreenLambdaBodies bodies, and lambda3 to lambda5 wrap bodies from ComposableSingletons.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.composables3.ComposableSingletons;

public abstract class LogScreenLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1025530013, false, ScreenLambdaBodies.logScreenLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1341915300, false, ScreenLambdaBodies.logScreenLambda2);
    /**
     * From this field on, the bodies are read from ComposableSingletons in app.ui.composables3,
     * which is why that package is imported.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1555594765, false, ComposableSingletons.logScreenLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(633767260, false, ComposableSingletons.logScreenLambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-261175918, false, ComposableSingletons.logScreenLambda5);
}
