/*
 * Holds one static Compose content lambda, a dialog confirm button from ButtonContentLambdas,
 * built once when the class is initialized.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class EmptyStateComposables {
    public static final ComposableLambda dialogConfirmTextButton;

    static {
        dialogConfirmTextButton = ComposableLambdaKt.composableLambdaInstance(-1437913186, false, ButtonContentLambdas.dialogConfirmTextButtonContent);
    }
}
