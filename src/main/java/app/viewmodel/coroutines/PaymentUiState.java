/*
 * Holds the payment screen state as an immutable value: a loading flag, optional subscription
 * info, a success flag, an optional error message and the selected payment method, the only field
 * passed to checkParameterNotNull. copy builds the next state from the current one under a bit
 * mask. equals, hashCode and toString cover all five fields in declaration order.
 */
package app.viewmodel.coroutines;

import app.debug.ui.ComposeScreensKt;
import helpers.ComposeHelpersExtra;

public final class PaymentUiState {
    public final boolean isLoading;
    public final SubscriptionInfo subscriptionInfo;
    public final boolean isPaymentSuccess;
    public final String errorMessage;
    public final GoalUiState selectedPaymentMethod;

    public PaymentUiState(boolean isLoading, SubscriptionInfo subscriptionInfo, boolean isPaymentSuccess,
                          String errorMessage, GoalUiState selectedPaymentMethod) {
        ComposeScreensKt.checkParameterNotNull(selectedPaymentMethod, "selectedPaymentMethod");
        this.isLoading = isLoading;
        this.subscriptionInfo = subscriptionInfo;
        this.isPaymentSuccess = isPaymentSuccess;
        this.errorMessage = errorMessage;
        this.selectedPaymentMethod = selectedPaymentMethod;
    }

    /**
     * Mask bits follow declaration order, 1 for isLoading through 16 for selectedPaymentMethod; a
     * set bit keeps the source's value and a clear bit takes the argument. Mask 30 keeps
     * everything but isLoading, so copy(state, true, null, false, null, null, 30) only marks the
     * state as loading.
     */
    public static PaymentUiState copy(PaymentUiState paymentUiState, boolean isLoading,
                                      SubscriptionInfo subscriptionInfo, boolean isPaymentSuccess,
                                      String errorMessage, GoalUiState selectedPaymentMethod, int mask) {
        if ((mask & 1) != 0) {
            isLoading = paymentUiState.isLoading;
        }

        if ((mask & 2) != 0) {
            subscriptionInfo = paymentUiState.subscriptionInfo;
        }

        if ((mask & 4) != 0) {
            isPaymentSuccess = paymentUiState.isPaymentSuccess;
        }

        if ((mask & 8) != 0) {
            errorMessage = paymentUiState.errorMessage;
        }

        if ((mask & 16) != 0) {
            selectedPaymentMethod = paymentUiState.selectedPaymentMethod;
        }

        // The source is dereferenced here whatever the mask, so a null source throws
        // NullPointerException even when every field comes from the arguments.
        paymentUiState.getClass();
        ComposeScreensKt.checkParameterNotNull(selectedPaymentMethod, "selectedPaymentMethod");
        return new PaymentUiState(isLoading, subscriptionInfo, isPaymentSuccess, errorMessage,
                selectedPaymentMethod);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PaymentUiState)) {
            return false;
        }

        PaymentUiState paymentUiState = (PaymentUiState) obj;
        boolean isLoading = paymentUiState.isLoading;
        // The first mismatch in declaration order returns false.
        if (this.isLoading != isLoading) {
            return false;
        }

        if (!ComposeScreensKt.equalsNullSafe(this.subscriptionInfo,
                paymentUiState.subscriptionInfo)) {
            return false;
        }

        if (this.isPaymentSuccess != paymentUiState.isPaymentSuccess) {
            return false;
        }

        if (!ComposeScreensKt.equalsNullSafe(this.errorMessage, paymentUiState.errorMessage)) {
            return false;
        }

        // selectedPaymentMethod is compared by identity with ==, not through equalsNullSafe like
        // the reference fields before it.
        return this.selectedPaymentMethod == paymentUiState.selectedPaymentMethod;
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.isLoading) * 31;
        SubscriptionInfo subscriptionInfo = this.subscriptionInfo;
        // subscriptionInfo and errorMessage hash as 0 when null; selectedPaymentMethod is
        // dereferenced directly and added last, relying on the constructor's check.
        int combineBooleanHash = ComposeHelpersExtra.combineBooleanHash(this.isPaymentSuccess,
                (hashCode + (subscriptionInfo == null ? 0 : subscriptionInfo.hashCode())) * 31, 31);
        String errorMessage = this.errorMessage;
        return this.selectedPaymentMethod.hashCode() + ((combineBooleanHash + (errorMessage != null ? errorMessage.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "PaymentUiState(isLoading=" + this.isLoading + ", subscriptionInfo=" + this.subscriptionInfo +
                ", isPaymentSuccess=" + this.isPaymentSuccess + ", errorMessage=" + this.errorMessage +
                ", selectedPaymentMethod=" + this.selectedPaymentMethod + ")";
    }
}
