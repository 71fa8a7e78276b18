/*
 * Immutable value pairing an hour with a total in seconds, with equals, hashCode and toString
 * built from both fields.
 */
package app.data.impl;

public final class HourlyUsageData {
    public final int hour;
    public final int totalSeconds;

    public HourlyUsageData(int hour, int totalSeconds) {
        this.hour = hour;
        this.totalSeconds = totalSeconds;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HourlyUsageData)) return false;
        HourlyUsageData info = (HourlyUsageData) other;
        // Equal only when both ints match; the check is exact, with no rounding.
        if (this.hour != info.hour) return false;
        return this.totalSeconds == info.totalSeconds;
    }

    public final int hashCode() {
        int result = Integer.hashCode(this.hour);
        // Works out to 31 * hour + totalSeconds, since Integer.hashCode returns its argument; for
        // hour 2 and 90 seconds that is 62 + 90 = 152.
        return Integer.hashCode(this.totalSeconds) + (result * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HourlyUsageData(hour=");
        sb.append(this.hour);
        sb.append(", totalSeconds=");
        sb.append(this.totalSeconds);
        // The result reads like HourlyUsageData(hour=2, totalSeconds=90).
        sb.append(')');
        return sb.toString();
    }
}
