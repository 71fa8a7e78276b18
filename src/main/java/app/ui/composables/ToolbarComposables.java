package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Three singletons for the payment screen. The title and back button wrap LabelContentLambdas
 * blocks; the card wraps a SharedContentLambdas block.
 */
public abstract class ToolbarComposables {
    public static final ComposableLambda paymentTitleText;
    public static final ComposableLambda paymentBackButton;
    public static final ComposableLambda paymentCard;

    static {
        paymentTitleText = ComposableLambdaKt.composableLambdaInstance(-319004101, false, LabelContentLambdas.paymentTitleTextContent);
        paymentBackButton = ComposableLambdaKt.composableLambdaInstance(9191130, false, LabelContentLambdas.paymentBackButtonContent);
        paymentCard = ComposableLambdaKt.composableLambdaInstance(-133556420, false, SharedContentLambdas.paymentCardContent);
    }
}
