/*
 * Exposes seven composable lambda singletons created at class initialization. lambda1 wraps a
 * ScreenLambdaBodies body, lambda2 wraps a CommonLambdaBodies body, and lambda3 to lambda7 wrap
 * bodies from ContentLambdaBodies.
 */
package app.debug.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FormLambdas {
    /**
     * Fields are static final, so every reader shares one ComposableLambda per field for the life
     * of the class.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-2041956231, false, ScreenLambdaBodies.formLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(193643834, false, CommonLambdaBodies.formLambda2);
    /**
     * The keys differ from field to field, so no two instances here share a key.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-214034376, false, ContentLambdaBodies.formLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1627983647, false, ContentLambdaBodies.formLambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1736447583, false, ContentLambdaBodies.formLambda5);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(962935818, false, ContentLambdaBodies.formLambda6);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-1142958912, false, ContentLambdaBodies.formLambda7);
}
