/*
 * Creates six ComposableLambda wrappers during class initialization, drawing bodies from three
 * holders: ComposableLambdas2 in app.ui.common, ComposableLambda2 in app.debug.ui, and
 * ComposableLambdas in this package. The final static fields give callers one shared wrapper per
 * body.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.debug.ui.ComposableLambda2;
import app.ui.common.ComposableLambdas2;

public abstract class ComposableLambdaSetC {
   public static final ComposableLambda firstLambda;
   public static final ComposableLambda secondLambda;
   public static final ComposableLambda thirdLambda;
   public static final ComposableLambda fourthLambda;
   public static final ComposableLambda fifthLambda;
   public static final ComposableLambda sixthLambda;

   static {
      firstLambda = ComposableLambdaKt.composableLambdaInstance(-428767209, false, ComposableLambdas2.aboutTitle);
      secondLambda = ComposableLambdaKt.composableLambdaInstance(193360024, false, ComposableLambdas2.aboutBackIcon);
      // Bodies three to five come from the app.debug.ui holder.
      thirdLambda = ComposableLambdaKt.composableLambdaInstance(-686612930, false, ComposableLambda2.aboutThirdLambda);
      fourthLambda = ComposableLambdaKt.composableLambdaInstance(52524711, false, ComposableLambda2.aboutFourthLambda);
      fifthLambda = ComposableLambdaKt.composableLambdaInstance(-184093114, false, ComposableLambda2.aboutFifthLambda);
      // Unlike the five lines above, this body comes from ComposableLambdas in this package, so it
      // needs no import.
      sixthLambda = ComposableLambdaKt.composableLambdaInstance(-1375685850, false, ComposableLambdas.aboutScreen);
   }
}
