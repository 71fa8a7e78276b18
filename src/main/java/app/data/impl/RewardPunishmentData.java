/*
 * Holds a period label with reward and punishment amounts, and builds its equality, hash and text
 * form from all three fields.
 */
package app.data.impl;

public final class RewardPunishmentData {

    public final String period;

    public final float rewardValue;

    public final float punishmentValue;

    public RewardPunishmentData(String period, float rewardValue, float punishmentValue) {
        // A null period is rejected here with an exception, so hashCode can call period.hashCode
        // without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(period, "period");
        this.period = period;
        this.rewardValue = rewardValue;
        this.punishmentValue = punishmentValue;
    }

    @Override
    public String toString() {
        StringBuilder q = new StringBuilder("RewardPunishmentData(period=");
        q.append(this.period);
        q.append(", rewardValue=");
        q.append(this.rewardValue);
        q.append(", punishmentValue=");
        q.append(this.punishmentValue);
        q.append(')');
        return q.toString();
    }

    @Override
    public int hashCode() {
        // Folds the fields as (periodHash * 31 + rewardHash) * 31 + punishHash. For period "a"
        // (hash 97) and both values 0.0f (hash 0), that gives 3007 * 31 = 93217.
        return Float.hashCode(this.punishmentValue) + ((this.period.hashCode() * 31 + Float.hashCode(this.rewardValue)) * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardPunishmentData)) {
            return false;
        }
        RewardPunishmentData rewardPunishmentData = (RewardPunishmentData) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with the bit-based Float.hashCode.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.period, rewardPunishmentData.period)
                && Float.compare(this.rewardValue, rewardPunishmentData.rewardValue) == 0
                && Float.compare(this.punishmentValue, rewardPunishmentData.punishmentValue) == 0;
    }
}
