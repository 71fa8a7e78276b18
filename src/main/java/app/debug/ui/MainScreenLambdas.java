/*
 * Holds eight composable lambda singletons initialized with the class. lambda1, lambda2 and
 * lambda8 wrap bodies from DebugListContent in the list subpackage, while lambda3 to lambda7 wrap
 * bodies from ComposableSingletons. The two imports exist for these two sources.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.debug.ui.list.DebugListContent;
import app.ui.composables3.ComposableSingletons;

public abstract class MainScreenLambdas {
    /**
     * Each field passes a distinct integer key, false for the tracked flag, and the body to run
     * when the lambda is invoked.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-502732024, false, DebugListContent.mainScreenLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1119099481, false, DebugListContent.mainScreenLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(2045210877, false, ComposableSingletons.mainScreenLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-722167834, false, ComposableSingletons.mainScreenLambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1476192123, false, ComposableSingletons.mainScreenLambda5);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(2064750884, false, ComposableSingletons.mainScreenLambda6);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1310726595, false, ComposableSingletons.mainScreenLambda7);
    /**
     * The last field goes back to DebugListContent for its body.
     */
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1798519533, false, DebugListContent.mainScreenLambda8);
}
