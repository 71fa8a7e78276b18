/*
 * Immutable value holding a period label, a minute count and a completion rate, with equals,
 * hashCode and toString built from all three; the constructor rejects a null period through
 * Intrinsics.checkNotNullParameter.
 */
package app.data.impl;

import kotlin.jvm.internal.Intrinsics;

public final class UsageData {
    public final float completionRate;
    public final String period;
    public final int usageMinutes;

    public UsageData(String period, int usageMinutes, float completionRate) {
        // Throws before any field is set, so period is never null afterwards, which hashCode
        // relies on when it calls period.hashCode().
        Intrinsics.checkNotNullParameter(period, "period");
        this.period = period;
        this.usageMinutes = usageMinutes;
        this.completionRate = completionRate;
    }

    public final float getCompletionRate() {
        return this.completionRate;
    }

    public final String getPeriod() {
        return this.period;
    }

    public final int getUsageMinutes() {
        return this.usageMinutes;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UsageData)) return false;
        UsageData usageData = (UsageData) other;
        if (!Intrinsics.areEqual(this.period, usageData.period)) return false;
        if (this.usageMinutes != usageData.usageMinutes) return false;
        // Float.compare is used instead of ==, so two NaN rates count as equal and 0.0f differs
        // from -0.0f, in line with Float.hashCode.
        return Float.compare(this.completionRate, usageData.completionRate) == 0;
    }

    public final int hashCode() {
        int result = this.period.hashCode() * 31;
        // Works out to 31 * (31 * period.hashCode() + usageMinutes) +
        // Float.hashCode(completionRate), since Integer.hashCode returns its argument.
        return Float.hashCode(this.completionRate) + ((result + Integer.hashCode(this.usageMinutes)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UsageData(period=");
        sb.append(this.period);
        sb.append(", usageMinutes=");
        sb.append(this.usageMinutes);
        sb.append(", completionRate=");
        sb.append(this.completionRate);
        sb.append(')');
        return sb.toString();
    }
}
