/*
 * Builds, once when the class loads, an int table with one slot per SubscriptionStatus constant;
 * slot 1 holds 1 and every other slot stays 0.
 */
package app.di;

import app.backup.SubscriptionStatus;

public abstract class TrialStatusSwitchMap
{
    public static final int[] $SwitchMap$app$backup$TrialStatus;

    static
    {
        final int[] switchMap = new int[SubscriptionStatus.values().length];
        try
        {
            final SubscriptionStatus trialActive = SubscriptionStatus.TRIAL_ACTIVE;
            switchMap[1] = 1;
        }
        catch ( final NoSuchFieldError e )
        {
            // constant missing at runtime: leave it unmapped
        }
        $SwitchMap$app$backup$TrialStatus = switchMap;
    }
}
