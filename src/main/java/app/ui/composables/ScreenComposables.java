/*
 * Holds the static Compose content lambdas whose names point to login and account screens: labels,
 * placeholders and leading or trailing icons for password, confirm-password and verification-code
 * fields, plus two debug buttons, a welcome card and an account switch button. All of them are
 * created once in the static initializer on first access. Each pairs a fixed key with a block from
 * PrimaryContentLambdas, LabelContentLambdas or SharedContentLambdas. Text-field decorations come
 * from LabelContentLambdas, while buttons and cards come from SharedContentLambdas.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposables {
    /**
     * lambda29 is the only field here taken from PrimaryContentLambdas, and it keeps its numbered
     * name as it stands.
     */
    public static final ComposableLambda lambda29;
    /**
     * The password and confirm-password groups each provide a label, a placeholder and a trailing
     * icon in the same order. Code that builds a field from one group should take all three from
     * that group.
     */
    public static final ComposableLambda passwordLabel;
    public static final ComposableLambda passwordPlaceholder;
    public static final ComposableLambda loginTrailingIcon;
    public static final ComposableLambda confirmPasswordLabel;
    public static final ComposableLambda confirmPasswordPlaceholder;
    public static final ComposableLambda confirmPasswordTrailingIcon;
    /**
     * Two separate verification-code groups exist, a login one here and another further down, each
     * with its own keys and content. They are not interchangeable.
     */
    public static final ComposableLambda loginVerificationCodeLabel;
    public static final ComposableLambda loginVerificationCodePlaceholder;
    public static final ComposableLambda loginLeadingIcon;
    public static final ComposableLambda alipayDebugButton;
    public static final ComposableLambda googleDebugButton;
    public static final ComposableLambda verificationCodeLabel;
    public static final ComposableLambda verificationCodeHint;
    public static final ComposableLambda verificationCodeLeadingIcon;
    public static final ComposableLambda loginAccountIcon;
    public static final ComposableLambda googleWelcomeCard;
    public static final ComposableLambda switchGoogleAccountButton;

    static {
        // Each call gives a key that Compose uses to identify the group the lambda opens. Changing
        // a key gives that content a new identity, and a false tracked flag means no calling
        // scopes are recorded.
        lambda29 = ComposableLambdaKt.composableLambdaInstance(1475074573, false, PrimaryContentLambdas.lambda29Content);
        passwordLabel = ComposableLambdaKt.composableLambdaInstance(-322540808, false, LabelContentLambdas.passwordLabelContent);
        passwordPlaceholder = ComposableLambdaKt.composableLambdaInstance(1187481017, false, LabelContentLambdas.passwordPlaceholderContent);
        loginTrailingIcon = ComposableLambdaKt.composableLambdaInstance(-1597464454, false, LabelContentLambdas.loginTrailingIconContent);
        confirmPasswordLabel = ComposableLambdaKt.composableLambdaInstance(738541821, false, LabelContentLambdas.confirmPasswordLabelContent);
        confirmPasswordPlaceholder = ComposableLambdaKt.composableLambdaInstance(861445758, false, LabelContentLambdas.confirmPasswordPlaceholderContent);
        confirmPasswordTrailingIcon = ComposableLambdaKt.composableLambdaInstance(984349695, false, LabelContentLambdas.confirmPasswordTrailingIconContent);
        loginVerificationCodeLabel = ComposableLambdaKt.composableLambdaInstance(888602699, false, LabelContentLambdas.loginVerificationCodeLabelContent);
        loginVerificationCodePlaceholder = ComposableLambdaKt.composableLambdaInstance(-916900596, false, LabelContentLambdas.loginVerificationCodePlaceholderContent);
        loginLeadingIcon = ComposableLambdaKt.composableLambdaInstance(1572563405, false, LabelContentLambdas.loginLeadingIconContent);
        // The two debug button entries and the two account-related entries at the end are the only
        // ones here fed from SharedContentLambdas.
        alipayDebugButton = ComposableLambdaKt.composableLambdaInstance(377994229, false, SharedContentLambdas.alipayDebugButtonContent);
        googleDebugButton = ComposableLambdaKt.composableLambdaInstance(641691254, false, SharedContentLambdas.googleDebugButtonContent);
        verificationCodeLabel = ComposableLambdaKt.composableLambdaInstance(775392670, false, LabelContentLambdas.verificationCodeLabelContent);
        verificationCodeHint = ComposableLambdaKt.composableLambdaInstance(-1571844193, false, LabelContentLambdas.verificationCodeHintContent);
        verificationCodeLeadingIcon = ComposableLambdaKt.composableLambdaInstance(375886240, false, LabelContentLambdas.verificationCodeLeadingIconContent);
        loginAccountIcon = ComposableLambdaKt.composableLambdaInstance(1657559907, false, LabelContentLambdas.loginAccountIconContent);
        googleWelcomeCard = ComposableLambdaKt.composableLambdaInstance(-489567565, false, SharedContentLambdas.googleWelcomeCardContent);
        switchGoogleAccountButton = ComposableLambdaKt.composableLambdaInstance(-1482321995, false, SharedContentLambdas.switchGoogleAccountButtonContent);
    }
}
