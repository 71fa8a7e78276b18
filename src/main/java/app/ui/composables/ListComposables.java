/*
 * Keeps the onboarding content lambdas as static singletons, built in one static initializer on
 * first access. The field names follow a setup flow: a first-setup text and back and skip
 * controls, then cards each paired with the button that follows them, for setup, permission,
 * initialization and next steps. Each wrapper pairs a fixed key with a content block from
 * LabelContentLambdas or SharedContentLambdas. Every read returns the same instance.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ListComposables {
    /**
     * Fields are ordered to match the card-then-button pairs they name. Each card field is
     * followed by its action button.
     */
    public static final ComposableLambda onboardingFirstSetupText;
    public static final ComposableLambda onboardingBackButton;
    public static final ComposableLambda onboardingSkipButton;
    public static final ComposableLambda setupIncludesCard;
    public static final ComposableLambda startSetupButton;
    public static final ComposableLambda permissionGrantedCard;
    public static final ComposableLambda permissionRequestButton;
    public static final ComposableLambda initializationCard;
    public static final ComposableLambda initializationStartButton;
    public static final ComposableLambda nextStepsCard;
    public static final ComposableLambda startUsingButton;

    static {
        // Only the first two entries take content from LabelContentLambdas. Every later entry
        // reads from SharedContentLambdas, so the source class must be changed here when a field's
        // content moves.
        onboardingFirstSetupText = ComposableLambdaKt.composableLambdaInstance(1532454788, false, LabelContentLambdas.onboardingFirstSetupTextContent);
        onboardingBackButton = ComposableLambdaKt.composableLambdaInstance(-1410472118, false, LabelContentLambdas.onboardingBackButtonContent);
        // Each key names the group the lambda opens when it runs. With the tracked flag false, the
        // instance does not record the scopes that call it.
        onboardingSkipButton = ComposableLambdaKt.composableLambdaInstance(-1946643119, false, SharedContentLambdas.onboardingSkipButtonContent);
        setupIncludesCard = ComposableLambdaKt.composableLambdaInstance(-1845977606, false, SharedContentLambdas.setupIncludesCardContent);
        startSetupButton = ComposableLambdaKt.composableLambdaInstance(-270619332, false, SharedContentLambdas.startSetupButtonContent);
        permissionGrantedCard = ComposableLambdaKt.composableLambdaInstance(-1739296630, false, SharedContentLambdas.permissionGrantedCardContent);
        permissionRequestButton = ComposableLambdaKt.composableLambdaInstance(-1861001821, false, SharedContentLambdas.permissionRequestButtonContent);
        initializationCard = ComposableLambdaKt.composableLambdaInstance(2087482644, false, SharedContentLambdas.initializationCardContent);
        initializationStartButton = ComposableLambdaKt.composableLambdaInstance(401617878, false, SharedContentLambdas.initializationStartButtonContent);
        nextStepsCard = ComposableLambdaKt.composableLambdaInstance(-119384591, false, SharedContentLambdas.nextStepsCardContent);
        startUsingButton = ComposableLambdaKt.composableLambdaInstance(1971428531, false, SharedContentLambdas.startUsingButtonContent);
    }
}
