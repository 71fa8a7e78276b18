/*
 * Immutable per-day totals for a category that has no package or app name. It serves as the
 * virtual-app element of DailyUsageByDate, with field-based equality and hashing.
 */
package app.debug.consistency;

/**
 * 虚拟应用使用数据
 */
public final class DailyVirtualUsageData {
    
    public final String categoryName;
    public final int totalMinutes;
    public final int sessionCount;
    
    public DailyVirtualUsageData(
        String categoryName,
        int totalMinutes,
        int sessionCount

    ) {
        this.categoryName = categoryName;
        this.totalMinutes = totalMinutes;
        this.sessionCount = sessionCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DailyVirtualUsageData)) return false;
        DailyVirtualUsageData other = (DailyVirtualUsageData) obj;
        return java.util.Objects.equals(this.categoryName, other.categoryName) && this.totalMinutes == other.totalMinutes && this.sessionCount == other.sessionCount;
    }

    @Override
    public int hashCode() {
        // Computes (categoryName.hashCode() * 31 + totalMinutes) * 31 + sessionCount. A category
        // hash of 100 with 10 minutes and 2 sessions gives (3100 + 10) * 31 + 2 = 96412. A null
        // categoryName throws NullPointerException.
        return java.lang.Integer.hashCode(this.sessionCount) + (this.categoryName.hashCode() * 31 + this.totalMinutes) * 31;
    }

    @Override
    public String toString() {
        return "DailyVirtualUsageData(categoryName=" + this.categoryName + ", totalMinutes=" + this.totalMinutes + ", sessionCount=" + this.sessionCount + ')';
    }
}
