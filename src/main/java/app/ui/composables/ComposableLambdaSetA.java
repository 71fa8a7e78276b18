/*
 * Builds three composable lambda wrappers once, in the static initializer, from bodies held in
 * ScreenLambdas and ComposableSingleton; callers read the final fields and so share one wrapper
 * per body.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaSetA {
   public static final ComposableLambda firstLambda;
   public static final ComposableLambda secondLambda;
   public static final ComposableLambda thirdLambda;

   static {
      // Each call pairs its own fixed integer key with one body and passes false, so the wrapper
      // is created with tracking off.
      firstLambda = ComposableLambdaKt.composableLambdaInstance(1085372102, false, ScreenLambdas.taskReminderTitle);
      secondLambda = ComposableLambdaKt.composableLambdaInstance(-2013420153, false, ScreenLambdas.taskReminderBackButton);
      thirdLambda = ComposableLambdaKt.composableLambdaInstance(-1876886871, false, ComposableSingleton.reminderExplanationCard);
   }
}
