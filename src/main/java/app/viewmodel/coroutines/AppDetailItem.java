/*
 * Holds one app's usage figures as an immutable value: package and display name, category, total,
 * real and virtual usage seconds, and a usage percentage. The constructor runs
 * checkParameterNotNull on the three strings before storing anything. equals, hashCode and
 * toString each visit all eight fields in declaration order, so two items built from the same
 * arguments compare equal and hash alike.
 */
package app.viewmodel.coroutines;

import app.chart2.IntHashing;
import app.debug.ui.ComposeScreensKt;
import helpers.ComposeHelpersExtra;

public final class AppDetailItem {
    public final String packageName;
    public final String appName;
    public final int categoryId;
    public final String categoryName;
    /**
     * No relation among the three second counts is enforced: the constructor stores any int
     * values, including negative ones, and a total that differs from real plus virtual.
     */
    public final int totalUsageSeconds;
    public final int realUsageSeconds;
    public final int virtualUsageSeconds;
    /**
     * Stored exactly as passed; no range or NaN check runs.
     */
    public final float usagePercentage;

    public AppDetailItem(String packageName, String appName, int categoryId, String categoryName,
                         int totalUsageSeconds, int realUsageSeconds, int virtualUsageSeconds,
                         float usagePercentage) {
        ComposeScreensKt.checkParameterNotNull(packageName, "packageName");
        ComposeScreensKt.checkParameterNotNull(appName, "appName");
        ComposeScreensKt.checkParameterNotNull(categoryName, "categoryName");
        this.packageName = packageName;
        this.appName = appName;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.totalUsageSeconds = totalUsageSeconds;
        this.realUsageSeconds = realUsageSeconds;
        this.virtualUsageSeconds = virtualUsageSeconds;
        this.usagePercentage = usagePercentage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof AppDetailItem)) {
            return false;
        }

        AppDetailItem appDetailItem = (AppDetailItem) obj;
        String otherPackageName = appDetailItem.packageName;
        // String fields go through equalsNullSafe while the int fields use ==, and the first
        // differing field ends the comparison.
        if (!ComposeScreensKt.equalsNullSafe(this.packageName, otherPackageName)) {
            return false;
        }

        if (!ComposeScreensKt.equalsNullSafe(this.appName, appDetailItem.appName)) {
            return false;
        }

        if (this.categoryId != appDetailItem.categoryId) {
            return false;
        }

        if (!ComposeScreensKt.equalsNullSafe(this.categoryName, appDetailItem.categoryName)) {
            return false;
        }

        if (this.totalUsageSeconds != appDetailItem.totalUsageSeconds) {
            return false;
        }

        if (this.realUsageSeconds != appDetailItem.realUsageSeconds) {
            return false;
        }

        if (this.virtualUsageSeconds != appDetailItem.virtualUsageSeconds) {
            return false;
        }

        // Float.compare, unlike ==, treats two NaN values as equal and tells 0.0f from -0.0f,
        // which keeps equals in line with Float.hashCode below.
        return Float.compare(this.usagePercentage, appDetailItem.usagePercentage) == 0;
    }

    @Override
    public final int hashCode() {
        // The three strings are dereferenced directly, so hashCode relies on the constructor's
        // non-null checks; each field folds into the running value with multiplier 31, starting
        // from packageName.
        int hashCode = this.packageName.hashCode() * 31;
        return Float.hashCode(this.usagePercentage) +
                IntHashing.combineIntHash(this.virtualUsageSeconds,
                        IntHashing.combineIntHash(this.realUsageSeconds, IntHashing.combineIntHash(this.totalUsageSeconds, 31 * (this.categoryName.hashCode() + IntHashing.combineIntHash(this.categoryId, 31 * (this.appName.hashCode() + hashCode), 31)), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppDetailItem(packageName=");
        sb.append(this.packageName);
        sb.append(", appName=");
        sb.append(this.appName);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", categoryName=");
        sb.append(this.categoryName);
        sb.append(", totalUsageSeconds=");
        sb.append(this.totalUsageSeconds);
        sb.append(", realUsageSeconds=");
        sb.append(this.realUsageSeconds);
        sb.append(", virtualUsageSeconds=");
        sb.append(this.virtualUsageSeconds);
        sb.append(", usagePercentage=");
        return ComposeHelpersExtra.closeWithFloat(sb, this.usagePercentage, ')');
    }
}
