/*
 * Holds one date's usage: a list of real-app entries, a list of virtual-app category entries and
 * four precomputed totals. The constructor stores the lists and numbers exactly as passed, and
 * equality and hashing then compare all eight fields.
 */
package app.debug.consistency;

import java.util.List;

/**
 * 按日期分组的使用数据
 */
public final class DailyUsageByDate {
    
    public final String date;
    public final String weekday; // 周几
    public final List<DailyAppUsageData> apps; // 实体应用
    public final List<DailyVirtualUsageData> virtualApps; // 虚拟应用
    /**
     * The totals are taken as given and never derived from apps. A list with entries of 30 and 15
     * minutes can sit next to any totalMinutes, so only the caller keeps them in step with the
     * lists.
     */
    public final int totalApps; // 总应用数
    public final int totalMinutes; // 实体应用总时长
    public final int totalSessions; // 实体应用总使用次数
    public final int virtualTotalMinutes; // 虚拟应用总时长
    
    public DailyUsageByDate(
        String date,
        String weekday,
        List<DailyAppUsageData> apps,
        List<DailyVirtualUsageData> virtualApps,
        int totalApps,
        int totalMinutes,
        int totalSessions,
        int virtualTotalMinutes

    ) {
        this.date = date;
        this.weekday = weekday;
        // Both lists are kept by reference. Later changes to the caller's lists show through this
        // object and shift its equals and hashCode results.
        this.apps = apps;
        this.virtualApps = virtualApps;
        this.totalApps = totalApps;
        this.totalMinutes = totalMinutes;
        this.totalSessions = totalSessions;
        this.virtualTotalMinutes = virtualTotalMinutes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DailyUsageByDate)) return false;
        DailyUsageByDate other = (DailyUsageByDate) obj;
        // The list fields compare through List.equals, element by element in order. The same apps
        // in a different order make two days unequal.
        return java.util.Objects.equals(this.date, other.date) && java.util.Objects.equals(this.weekday, other.weekday) && java.util.Objects.equals(this.apps, other.apps) && java.util.Objects.equals(this.virtualApps, other.virtualApps) && this.totalApps == other.totalApps && this.totalMinutes == other.totalMinutes && this.totalSessions == other.totalSessions && this.virtualTotalMinutes == other.virtualTotalMinutes;
    }

    @Override
    public int hashCode() {
        // The same 31-fold as the other value types, ending with virtualTotalMinutes.
        // Integer.hashCode returns that int unchanged. A null date, weekday or list throws
        // NullPointerException.
        return java.lang.Integer.hashCode(this.virtualTotalMinutes) + ((((((this.date.hashCode() * 31 + this.weekday.hashCode()) * 31 + this.apps.hashCode()) * 31 + this.virtualApps.hashCode()) * 31 + this.totalApps) * 31 + this.totalMinutes) * 31 + this.totalSessions) * 31;
    }

    @Override
    public String toString() {
        return "DailyUsageByDate(date=" + this.date + ", weekday=" + this.weekday + ", apps=" + this.apps + ", virtualApps=" + this.virtualApps + ", totalApps=" + this.totalApps + ", totalMinutes=" + this.totalMinutes + ", totalSessions=" + this.totalSessions + ", virtualTotalMinutes=" + this.virtualTotalMinutes + ')';
    }
}
