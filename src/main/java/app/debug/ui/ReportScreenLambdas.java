/*
 * Holds nine composable lambda singletons created once when the class initializes. lambda1 and
 * lambda2 wrap ScreenLambdaBodies bodies, and lambda3 to lambda9 wrap bodies from
 * ComposableSingletons in app.ui.composables3.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.composables3.ComposableSingletons;

public abstract class ReportScreenLambdas {
    /**
     * Each call gives the runtime a fixed integer key, sets the tracked flag to false, and passes
     * the body object the lambda runs.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1073104848, false, ScreenLambdaBodies.reportScreenLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1609780207, false, ScreenLambdaBodies.reportScreenLambda2);
    /**
     * The remaining seven fields all take their bodies from ComposableSingletons, each under its
     * own key, and every reader shares these instances.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-184184921, false, ComposableSingletons.reportScreenLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1406533451, false, ComposableSingletons.reportScreenLambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1912224191, false, ComposableSingletons.reportScreenLambda5);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(317962040, false, ComposableSingletons.reportScreenLambda6);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1479083792, false, ComposableSingletons.reportScreenLambda7);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1154400377, false, ComposableSingletons.reportScreenLambda8);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1190923399, false, ComposableSingletons.reportScreenLambda9);
}
