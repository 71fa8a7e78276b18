/*
 * Keeps four shared composable lambdas built at class initialization. lambda1 and lambda2 wrap
 * ScreenLambdaBodies bodies, and lambda3 and lambda4 wrap ComposableSingletons bodies.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.composables3.ComposableSingletons;

public abstract class SettingsScreenLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1946156760, false, ScreenLambdaBodies.settingsScreenLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1711727863, false, ScreenLambdaBodies.settingsScreenLambda2);
    /**
     * These two bodies come from app.ui.composables3, which is why the extra import is there; the
     * key and the tracked flag follow the same pattern as the other fields.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1765288502, false, ComposableSingletons.settingsScreenLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(624691917, false, ComposableSingletons.settingsScreenLambda4);
}
