/*
 * Holds five static Compose content lambdas: a category card and a home confirm button from
 * SharedContentLambdas, and three numbered entries from PrimaryContentLambdas. All are built once
 * in the static initializer.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsComposables {
    public static final ComposableLambda selectCategoryCard;
    public static final ComposableLambda lambda26;
    public static final ComposableLambda lambda27;
    public static final ComposableLambda homeConfirmButton;
    public static final ComposableLambda lambda28;

    static {
        // The assignments alternate between the two source classes. None reads another field here,
        // so their order has no effect.
        selectCategoryCard = ComposableLambdaKt.composableLambdaInstance(919591203, false, SharedContentLambdas.selectCategoryCardContent);
        lambda26 = ComposableLambdaKt.composableLambdaInstance(-556968806, false, PrimaryContentLambdas.lambda26Content);
        lambda27 = ComposableLambdaKt.composableLambdaInstance(-1252250095, false, PrimaryContentLambdas.lambda27Content);
        homeConfirmButton = ComposableLambdaKt.composableLambdaInstance(62184920, false, SharedContentLambdas.homeConfirmButtonContent);
        lambda28 = ComposableLambdaKt.composableLambdaInstance(-155332116, false, PrimaryContentLambdas.lambda28Content);
    }
}
