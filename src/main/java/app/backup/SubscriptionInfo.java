/*
 * Bundles subscription state: trial status and remaining days, premium and ad-pass flags, whether
 * the app may be used, trial start and end times, and whether a user is logged in. All eight
 * fields are primitives, so the constructor needs no null checks and stores each value as given.
 * equals and hashCode compare and combine every field in declaration order, and toString prints
 * them the same way.
 */
package app.backup;

/**
 * 订阅信息
 */
public final class SubscriptionInfo {
    public final boolean isInTrial;
    public final int trialDaysRemaining;
    public final boolean isPremium;
    public final boolean canUseApp;
    public final boolean isAdPassActive;
    public final long trialStartTime;
    public final long trialEndTime;
    public final boolean hasLoggedInUser;

    /**
     * Nothing here ties the fields together: isInTrial, trialDaysRemaining, canUseApp and the two
     * times are not checked against each other, so any consistency between them is up to the
     * caller.
     */
    public SubscriptionInfo(boolean isInTrial, int trialDaysRemaining, boolean isPremium, 
                            boolean canUseApp, boolean isAdPassActive, long trialStartTime, 
                            long trialEndTime, boolean hasLoggedInUser) {
        this.isInTrial = isInTrial;
        this.trialDaysRemaining = trialDaysRemaining;
        this.isPremium = isPremium;
        this.canUseApp = canUseApp;
        this.isAdPassActive = isAdPassActive;
        this.trialStartTime = trialStartTime;
        this.trialEndTime = trialEndTime;
        this.hasLoggedInUser = hasLoggedInUser;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SubscriptionInfo)) return false;
        SubscriptionInfo that = (SubscriptionInfo) other;
        if (this.isInTrial != that.isInTrial) return false;
        if (this.trialDaysRemaining != that.trialDaysRemaining) return false;
        if (this.isPremium != that.isPremium) return false;
        if (this.canUseApp != that.canUseApp) return false;
        if (this.isAdPassActive != that.isAdPassActive) return false;
        if (this.trialStartTime != that.trialStartTime) return false;
        if (this.trialEndTime != that.trialEndTime) return false;
        if (this.hasLoggedInUser != that.hasLoggedInUser) return false;
        return true;
    }

    public int hashCode() {
        // Booleans hash to 1231 for true and 1237 for false, so an instance with every flag false
        // and every number zero hashes from those constants and zeros alone.
        var result = 0;
        result = 31 * result + Boolean.hashCode(isInTrial);
        result = 31 * result + Integer.hashCode(trialDaysRemaining);
        result = 31 * result + Boolean.hashCode(isPremium);
        result = 31 * result + Boolean.hashCode(canUseApp);
        result = 31 * result + Boolean.hashCode(isAdPassActive);
        result = 31 * result + Long.hashCode(trialStartTime);
        result = 31 * result + Long.hashCode(trialEndTime);
        result = 31 * result + Boolean.hashCode(hasLoggedInUser);
        return result;
    }

    public String toString() {
        return "SubscriptionInfo(isInTrial=" +
                isInTrial +
                ", trialDaysRemaining=" +
                trialDaysRemaining +
                ", isPremium=" +
                isPremium +
                ", canUseApp=" +
                canUseApp +
                ", isAdPassActive=" +
                isAdPassActive +
                ", trialStartTime=" +
                trialStartTime +
                ", trialEndTime=" +
                trialEndTime +
                ", hasLoggedInUser=" +
                hasLoggedInUser +
                ')';
    }
}
