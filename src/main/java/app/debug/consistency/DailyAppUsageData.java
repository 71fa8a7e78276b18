/*
 * Immutable value holding one app's usage totals for a day: package and app name, category,
 * minutes and session count. Equality, hashing and the string form cover all six fields.
 */
package app.debug.consistency;

/**
 * 每日App使用数据
 */
public final class DailyAppUsageData {
    
    public final String packageName;
    public final String appName;
    public final String categoryName;
    public final int totalMinutes;
    public final int sessionCount;
    /**
     * Only the constructor sets this, and it always sets false, so every instance of this class
     * reports false here.
     */
    public final boolean isVirtual;
    
    public DailyAppUsageData(
        String packageName,
        String appName,
        String categoryName,
        int totalMinutes,
        int sessionCount

    ) {
        this.isVirtual = false;
        this.packageName = packageName;
        this.appName = appName;
        this.categoryName = categoryName;
        this.totalMinutes = totalMinutes;
        this.sessionCount = sessionCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DailyAppUsageData)) return false;
        DailyAppUsageData other = (DailyAppUsageData) obj;
        return java.util.Objects.equals(this.packageName, other.packageName) && java.util.Objects.equals(this.appName, other.appName) && java.util.Objects.equals(this.categoryName, other.categoryName) && this.totalMinutes == other.totalMinutes && this.sessionCount == other.sessionCount && this.isVirtual == other.isVirtual;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the multiplier 31 and adds the flag last. Boolean.hashCode gives
        // 1237 for false, so every instance adds 1237. A null packageName, appName or categoryName
        // makes this throw NullPointerException, even though equals accepts nulls through
        // Objects.equals.
        return java.lang.Boolean.hashCode(this.isVirtual) + ((((this.packageName.hashCode() * 31 + this.appName.hashCode()) * 31 + this.categoryName.hashCode()) * 31 + this.totalMinutes) * 31 + this.sessionCount) * 31;
    }

    @Override
    public String toString() {
        return "DailyAppUsageData(packageName=" + this.packageName + ", appName=" + this.appName + ", categoryName=" + this.categoryName + ", totalMinutes=" + this.totalMinutes + ", sessionCount=" + this.sessionCount + ", isVirtual=" + this.isVirtual + ')';
    }
}
