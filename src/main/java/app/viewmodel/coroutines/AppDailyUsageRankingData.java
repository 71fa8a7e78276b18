/*
 * Immutable value for one app's place in a daily-usage ranking: the app entity, its category name,
 * average minutes per day, an emoji and a color. Equality covers all five fields, and hashCode
 * folds the same fields with multiplier 31, so equal instances hash equally.
 */
package app.viewmodel.coroutines;

import app.debug.ui.ComposeScreensKt;

import app.chart2.IntHashing;

import com.oblatia.app.data.entity.AppInfoEntity;

import org.jetbrains.annotations.NotNull;



/**
 * 应用每日平均使用时长排名数据
 */
public final class AppDailyUsageRankingData {
    @NotNull
    public final AppInfoEntity app;
    @NotNull
    public final String categoryName;
    public final int avgDailyMinutes;
    @NotNull
    public final String emoji;
    public final long color;

    /**
     * Throws through checkParameterNotNull on a null app, categoryName or emoji before any field
     * is set. avgDailyMinutes and color are stored as given, with no range check.
     */
    public AppDailyUsageRankingData(@NotNull AppInfoEntity app, @NotNull String categoryName, int avgDailyMinutes, @NotNull String emoji, long color) {
        ComposeScreensKt.checkParameterNotNull(app, "app");
        ComposeScreensKt.checkParameterNotNull(categoryName, "categoryName");
        ComposeScreensKt.checkParameterNotNull(emoji, "emoji");
        this.app = app;
        this.categoryName = categoryName;
        this.avgDailyMinutes = avgDailyMinutes;
        this.emoji = emoji;
        this.color = color;
    }

    /**
     * Identity returns true and a different type returns false. Otherwise fields are compared in
     * the order app, categoryName, avgDailyMinutes, emoji, color, stopping at the first
     * difference.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppDailyUsageRankingData) {
                AppDailyUsageRankingData other = (AppDailyUsageRankingData) obj;
                if (!ComposeScreensKt.equalsNullSafe(this.app, other.app)) {
                    return false;
                } else if (!ComposeScreensKt.equalsNullSafe(this.categoryName, other.categoryName)) {
                    return false;
                } else if (this.avgDailyMinutes != other.avgDailyMinutes) {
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
     * Each reference field's hash is added to the running value, which is multiplied by 31.
     * combineIntHash folds in avgDailyMinutes, and Long.hashCode(color) is added last without a
     * multiply.
     */
    public int hashCode() {
        int result = this.app.hashCode() * 31;
        result = 31 * (this.categoryName.hashCode() + result);
        result = IntHashing.combineIntHash(this.avgDailyMinutes, result, 31);
        result = 31 * (this.emoji.hashCode() + result);
        return Long.hashCode(this.color) + result;
    }

    @NotNull
    public String toString() {
        // color is printed with Long.toUnsignedString, so -1L prints as 18446744073709551615
        // rather than -1.
        return "AppDailyUsageRankingData(app=" + this.app + ", categoryName=" + this.categoryName + ", avgDailyMinutes=" + this.avgDailyMinutes + ", emoji=" + this.emoji + ", color=" + Long.toUnsignedString(this.color) + ")";
    }
}
