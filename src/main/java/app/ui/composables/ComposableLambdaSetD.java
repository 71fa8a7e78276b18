/*
 * Wraps seven composable bodies into ComposableLambda instances built once in the static
 * initializer; six bodies come from ComposableLambdas2 and one from ComposableLambdas in this
 * package. Callers read the final fields and so share a single wrapper per body.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.common.ComposableLambdas2;

public abstract class ComposableLambdaSetD {
   public static final ComposableLambda firstLambda;
   public static final ComposableLambda secondLambda;
   public static final ComposableLambda thirdLambda;
   public static final ComposableLambda fourthLambda;
   public static final ComposableLambda fifthLambda;
   public static final ComposableLambda sixthLambda;
   public static final ComposableLambda seventhLambda;

   static {
      // Each call pairs its own fixed integer key with one body and passes false, so the wrapper
      // is created with tracking off.
      firstLambda = ComposableLambdaKt.composableLambdaInstance(-1634679295, false, ComposableLambdas2.categoriesTitle);
      secondLambda = ComposableLambdaKt.composableLambdaInstance(-282638905, false, ComposableLambdas2.categoriesBackButton);
      thirdLambda = ComposableLambdaKt.composableLambdaInstance(-1057807085, false, ComposableLambdas2.categoriesExcludedAppsTitle);
      fourthLambda = ComposableLambdaKt.composableLambdaInstance(1695801803, false, ComposableLambdas2.categoriesExcludeAppButton);
      fifthLambda = ComposableLambdaKt.composableLambdaInstance(-1234549392, false, ComposableLambdas2.categoriesEditButton);
      // The only body here taken from the same-package ComposableLambdas holder rather than
      // ComposableLambdas2.
      sixthLambda = ComposableLambdaKt.composableLambdaInstance(102751250, false, ComposableLambdas.categoriesCancelButton);
      seventhLambda = ComposableLambdaKt.composableLambdaInstance(-2082272853, false, ComposableLambdas2.categoriesSelectTitle);
   }
}
