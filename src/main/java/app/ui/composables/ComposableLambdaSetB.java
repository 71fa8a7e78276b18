/*
 * Wraps seven composable bodies, taken from ScreenLambdas and ComposableSingleton, into
 * ComposableLambda instances created once when the class initializes. Every field is final, so all
 * callers share the same wrappers and none is ever replaced.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds only static final fields and no methods; the fields are its whole surface.
 */
public abstract class ComposableLambdaSetB {
   public static final ComposableLambda firstLambda;
   public static final ComposableLambda secondLambda;
   public static final ComposableLambda thirdLambda;
   public static final ComposableLambda fourthLambda;
   public static final ComposableLambda fifthLambda;
   public static final ComposableLambda sixthLambda;
   public static final ComposableLambda seventhLambda;

   static {
      // The assignments run in field order during class initialization. Each one pairs a distinct
      // integer key with one body and passes false as the tracking flag, so these wrappers are
      // built once with tracking off.
      firstLambda = ComposableLambdaKt.composableLambdaInstance(722244758, false, ScreenLambdas.widgetSettingsTitle);
      secondLambda = ComposableLambdaKt.composableLambdaInstance(160493207, false, ScreenLambdas.widgetBackButton);
      thirdLambda = ComposableLambdaKt.composableLambdaInstance(-1548459463, false, ComposableSingleton.widgetUsageHintCard);
      fourthLambda = ComposableLambdaKt.composableLambdaInstance(-1944352358, false, ComposableSingleton.widgetConfirmTextButton);
      fifthLambda = ComposableLambdaKt.composableLambdaInstance(-50018472, false, ComposableSingleton.widgetCancelTextButton);
      sixthLambda = ComposableLambdaKt.composableLambdaInstance(896165171, false, ScreenLambdas.customDaysLabel);
      seventhLambda = ComposableLambdaKt.composableLambdaInstance(-497370238, false, ScreenLambdas.daysLabel);
   }
}
