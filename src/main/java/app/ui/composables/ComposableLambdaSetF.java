/*
 * Wraps four bodies from ScreenLambda into ComposableLambda instances built once when the class
 * initializes; the final static fields hand every caller the same wrapper.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaSetF {
   public static final ComposableLambda firstLambda;
   public static final ComposableLambda secondLambda;
   public static final ComposableLambda thirdLambda;
   public static final ComposableLambda fourthLambda;

   static {
      // Keys differ on every line and the tracking flag is false throughout, as in the other
      // wrapper sets.
      firstLambda = ComposableLambdaKt.composableLambdaInstance(-428772287, false, ScreenLambda.usageFirstLambda);
      secondLambda = ComposableLambdaKt.composableLambdaInstance(767402754, false, ScreenLambda.usageSecondLambda);
      thirdLambda = ComposableLambdaKt.composableLambdaInstance(1602272723, false, ScreenLambda.usageThirdLambda);
      fourthLambda = ComposableLambdaKt.composableLambdaInstance(-1677332756, false, ScreenLambda.usageFourthLambda);
   }
}
