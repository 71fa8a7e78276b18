/*
 * Immutable value for how one app's average daily usage moved between a current and a previous
 * period, with a category name, emoji and color for display. equals and hashCode cover all eight
 * fields in the same order.
 */
package app.viewmodel.coroutines;

import app.debug.ui.ComposeScreensKt;

import app.chart2.IntHashing;

import com.oblatia.app.data.entity.AppInfoEntity;

import helpers.ComposeHelpersExtra;

import org.jetbrains.annotations.NotNull;



/**
 * 应用使用时长变化数据
 */
public final class AppUsageChangeData {

    @NotNull
    public final AppInfoEntity app;
    @NotNull
    public final String categoryName;
    public final int currentAvgDaily;
    public final int previousAvgDaily;
    /**
     * changeMinutes and changePercent are passed in by the caller, not derived from
     * currentAvgDaily and previousAvgDaily. Nothing here keeps them consistent with the two
     * averages.
     */
    public final int changeMinutes;
    public final float changePercent;
    @NotNull
    public final String emoji;
    public final long color;


    /**
     * Checks only categoryName and emoji for null. app and the numeric fields are stored as given.
     */
    public AppUsageChangeData(@NotNull AppInfoEntity app, @NotNull String categoryName, int currentAvgDaily, int previousAvgDaily, int changeMinutes, float changePercent, @NotNull String emoji, long color) {
        ComposeScreensKt.checkParameterNotNull(categoryName, "categoryName");
        ComposeScreensKt.checkParameterNotNull(emoji, "emoji");
        this.app = app;
        this.categoryName = categoryName;
        this.currentAvgDaily = currentAvgDaily;
        this.previousAvgDaily = previousAvgDaily;
        this.changeMinutes = changeMinutes;
        this.changePercent = changePercent;
        this.emoji = emoji;
        this.color = color;
    }

    /**
     * Identity returns true and another type returns false. Otherwise the fields are compared in
     * declaration order, and the first mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppUsageChangeData) {
                AppUsageChangeData other = (AppUsageChangeData) obj;
                if (!ComposeScreensKt.equalsNullSafe(this.app, other.app)) {
                    return false;
                } else if (!ComposeScreensKt.equalsNullSafe(this.categoryName, other.categoryName)) {
                    return false;
                } else if (this.currentAvgDaily != other.currentAvgDaily) {
                    return false;
                } else if (this.previousAvgDaily != other.previousAvgDaily) {
                    return false;
                } else if (this.changeMinutes != other.changeMinutes) {
                    return false;
                } else if (Float.compare(this.changePercent, other.changePercent) != 0) {
                    return false;
                } else if (!ComposeScreensKt.equalsNullSafe(this.emoji, other.emoji)) {
                    return false;
                } else return this.color == other.color;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Same 31-multiplier fold as equals' field order: app, categoryName, the three ints through
     * combineIntHash, changePercent through combineFloatHash, then emoji, with
     * Long.hashCode(color) added last.
     */
    public int hashCode() {
        int result = this.app.hashCode() * 31;
        result = 31 * (this.categoryName.hashCode() + result);
        result = IntHashing.combineIntHash(this.currentAvgDaily, result, 31);
        result = IntHashing.combineIntHash(this.previousAvgDaily, result, 31);
        result = IntHashing.combineIntHash(this.changeMinutes, result, 31);
        result = ComposeHelpersExtra.combineFloatHash(this.changePercent, result, 31);
        result = 31 * (this.emoji.hashCode() + result);
        return Long.hashCode(this.color) + result;
    }

    @NotNull
    public String toString() {
        // color goes through Long.toUnsignedString, so a color with the top bit set prints as a
        // large positive number. changePercent uses Java's default float text, e.g. 12.5 prints as
        // 12.5.
        return "AppUsageChangeData(app=" + this.app + ", categoryName=" + this.categoryName + ", currentAvgDaily=" + this.currentAvgDaily + ", previousAvgDaily=" + this.previousAvgDaily + ", changeMinutes=" + this.changeMinutes + ", changePercent=" + this.changePercent + ", emoji=" + this.emoji + ", color=" + Long.toUnsignedString(this.color) + ")";
    }
}
