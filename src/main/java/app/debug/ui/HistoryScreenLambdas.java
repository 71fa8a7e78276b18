/*
 * Holds one shared composable lambda, created at class initialization from a body in
 * ComposableSingletons with a fixed key and the tracked flag off.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.composables3.ComposableSingletons;

public abstract class HistoryScreenLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-164013829, false, ComposableSingletons.historyScreenLambda1);
}
