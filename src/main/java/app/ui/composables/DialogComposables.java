/*
 * Keeps two static singleton Compose content lambdas, for the language card and the
 * restart-required card, both wrapping blocks from SharedContentLambdas and created once during
 * class initialization.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogComposables {
    public static final ComposableLambda languageSettingsCard;
    public static final ComposableLambda restartRequiredCard;

    static {
        languageSettingsCard = ComposableLambdaKt.composableLambdaInstance(769694852, false, SharedContentLambdas.languageSettingsCardContent);
        restartRequiredCard = ComposableLambdaKt.composableLambdaInstance(-1627306760, false, SharedContentLambdas.restartRequiredCardContent);
    }
}
