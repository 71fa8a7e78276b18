/*
 * Holds three shared composable lambdas, each created once and untracked at class initialization,
 * around one of the reward confirm button bodies from CategoryLambdaBodies under a fixed group
 * key.
 */
package app.ui.composables3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TabLambdas {
    public static final ComposableLambda tabContentLambda = ComposableLambdaKt.composableLambdaInstance(-1699256660, false, CategoryLambdaBodies.rewardConfirmButton);
    public static final ComposableLambda tabRowLambda = ComposableLambdaKt.composableLambdaInstance(1301550768, false, CategoryLambdaBodies.rewardConfirmButtonSecond);
    public static final ComposableLambda tabIndicatorLambda = ComposableLambdaKt.composableLambdaInstance(-186549875, false, CategoryLambdaBodies.rewardConfirmButtonThird);
}
