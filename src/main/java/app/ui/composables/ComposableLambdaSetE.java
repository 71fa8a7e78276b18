/*
 * Creates three ComposableLambda wrappers once at class initialization, two from
 * ComposableLambdas2 and one from ScreenLambda, exposed as shared final fields.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.common.ComposableLambdas2;

public abstract class ComposableLambdaSetE {
   public static final ComposableLambda firstLambda;
   public static final ComposableLambda secondLambda;
   public static final ComposableLambda thirdLambda;

   static {
      firstLambda = ComposableLambdaKt.composableLambdaInstance(-753426740, false, ComposableLambdas2.dailyUsageTitle);
      secondLambda = ComposableLambdaKt.composableLambdaInstance(151925227, false, ComposableLambdas2.dailyUsageBackButton);
      // Taken from ScreenLambda in this package rather than the imported ComposableLambdas2
      // holder.
      thirdLambda = ComposableLambdaKt.composableLambdaInstance(-62530154, false, ScreenLambda.dailyUsageLambda);
   }
}
