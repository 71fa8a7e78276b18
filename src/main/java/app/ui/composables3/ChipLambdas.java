/*
 * Holds one shared composable lambda, created untracked at class initialization around the
 * loadingCardContent body.
 */
package app.ui.composables3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChipLambdas {
    public static final ComposableLambda chipContentLambda = ComposableLambdaKt.composableLambdaInstance(1105821597, false, CategoryLambdaBodies.loadingCardContent);
}
