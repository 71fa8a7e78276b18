/*
 * Describes a subscription as an immutable value: premium flag, status text, trial days left,
 * trial-expired flag, payment time and payment amount. Only subscriptionStatus goes through
 * checkParameterNotNull. equals, hashCode and toString visit the six fields in declaration order.
 */
package app.viewmodel.coroutines;

import app.chart2.IntHashing;
import app.debug.ui.ComposeScreensKt;
import helpers.ComposeHelpersExtra;

public final class SubscriptionInfo {
    /**
     * isPremium and isTrialExpired are independent flags, and remainingTrialDays is not tied to
     * either; all are stored as passed.
     */
    public final boolean isPremium;
    public final String subscriptionStatus;
    public final int remainingTrialDays;
    public final boolean isTrialExpired;
    /**
     * The units of paymentTime and paymentAmount are not fixed here; both are stored and compared
     * as raw numbers.
     */
    public final long paymentTime;
    public final int paymentAmount;

    public SubscriptionInfo(boolean isPremium, String subscriptionStatus, int remainingTrialDays,
                            boolean isTrialExpired, long paymentTime, int paymentAmount) {
        ComposeScreensKt.checkParameterNotNull(subscriptionStatus, "subscriptionStatus");
        this.isPremium = isPremium;
        this.subscriptionStatus = subscriptionStatus;
        this.remainingTrialDays = remainingTrialDays;
        this.isTrialExpired = isTrialExpired;
        this.paymentTime = paymentTime;
        this.paymentAmount = paymentAmount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SubscriptionInfo)) {
            return false;
        }

        SubscriptionInfo subscriptionInfo = (SubscriptionInfo) obj;
        boolean isPremium = subscriptionInfo.isPremium;
        // The first mismatch in declaration order returns false; only the status string goes
        // through equalsNullSafe.
        if (this.isPremium != isPremium) {
            return false;
        }

        if (!ComposeScreensKt.equalsNullSafe(this.subscriptionStatus,
                subscriptionInfo.subscriptionStatus)) {
            return false;
        }

        if (this.remainingTrialDays != subscriptionInfo.remainingTrialDays) {
            return false;
        }

        if (this.isTrialExpired != subscriptionInfo.isTrialExpired) {
            return false;
        }

        if (this.paymentTime != subscriptionInfo.paymentTime) {
            return false;
        }

        return this.paymentAmount == subscriptionInfo.paymentAmount;
    }

    @Override
    public final int hashCode() {
        // Folds isPremium, status, trial days, trial flag and payment time with multiplier 31,
        // then adds paymentAmount unmultiplied; the status is dereferenced directly, relying on
        // the constructor's check.
        return Integer.hashCode(this.paymentAmount) +
                ComposeHelpersExtra.combineLongHash(this.paymentTime,
                        ComposeHelpersExtra.combineBooleanHash(this.isTrialExpired,
                                IntHashing.combineIntHash(this.remainingTrialDays,
                                        31 * (this.subscriptionStatus.hashCode() +
                                                Boolean.hashCode(this.isPremium) * 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SubscriptionInfo(isPremium=");
        sb.append(this.isPremium);
        sb.append(", subscriptionStatus=");
        sb.append(this.subscriptionStatus);
        sb.append(", remainingTrialDays=");
        sb.append(this.remainingTrialDays);
        sb.append(", isTrialExpired=");
        sb.append(this.isTrialExpired);
        sb.append(", paymentTime=");
        sb.append(this.paymentTime);
        sb.append(", paymentAmount=");
        // paymentAmount is appended as an int, and the closing ')' is added directly on the
        // builder.
        return sb.append(this.paymentAmount).append(')').toString();
    }
}
