/*
 * Bundles one day's UsageDebugData records with the date, weekday label and three counters
 * supplied by the caller. Equality, hashing and toString cover all six fields.
 */
package app.debug.consistency;

import java.util.List;

/**
 * 每日使用组
 */
public final class DailyUsageGroup {
    
    public final String date;
    public final String weekday;
    public final List<UsageDebugData> usageItems;
    /**
     * totalCount, totalMinutes and offlineCount are stored as given, and nothing here checks them
     * against usageItems. For three items with one offline, only the caller decides whether these
     * read 3 and 1.
     */
    public final int totalCount;
    public final int totalMinutes;
    public final int offlineCount; // 离线使用数

    public DailyUsageGroup(
        String date,
        String weekday,
        List<UsageDebugData> usageItems,
        int totalCount,
        int totalMinutes,
        int offlineCount

    ) {
        this.date = date;
        this.weekday = weekday;
        // The list is stored by reference, so changes made to it afterwards show up in this group.
        this.usageItems = usageItems;
        this.totalCount = totalCount;
        this.totalMinutes = totalMinutes;
        this.offlineCount = offlineCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DailyUsageGroup)) return false;
        DailyUsageGroup other = (DailyUsageGroup) obj;
        return java.util.Objects.equals(this.date, other.date) && java.util.Objects.equals(this.weekday, other.weekday) && java.util.Objects.equals(this.usageItems, other.usageItems) && this.totalCount == other.totalCount && this.totalMinutes == other.totalMinutes && this.offlineCount == other.offlineCount;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the multiplier 31 and adds offlineCount last. date, weekday and
        // usageItems must be non-null, or hashing throws NullPointerException.
        return java.lang.Integer.hashCode(this.offlineCount) + ((((this.date.hashCode() * 31 + this.weekday.hashCode()) * 31 + this.usageItems.hashCode()) * 31 + this.totalCount) * 31 + this.totalMinutes) * 31;
    }

    @Override
    public String toString() {
        return "DailyUsageGroup(date=" + this.date + ", weekday=" + this.weekday + ", usageItems=" + this.usageItems + ", totalCount=" + this.totalCount + ", totalMinutes=" + this.totalMinutes + ", offlineCount=" + this.offlineCount + ')';
    }
}
