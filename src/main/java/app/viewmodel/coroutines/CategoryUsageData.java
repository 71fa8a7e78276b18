/*
 * Pairs a category entity with a usage total in minutes, an emoji and a long color as an immutable
 * value. Only emoji runs through checkParameterNotNull; category may be null, and equals and
 * hashCode treat a null category as a value of its own, hashing it as 0.
 */
package app.viewmodel.coroutines;

import app.chart2.IntHashing;
import app.debug.ui.ComposeScreensKt;
import com.oblatia.app.data.entity.AppCategoryEntity;

public final class CategoryUsageData {
    public final AppCategoryEntity category;
    /**
     * Stored as passed with no range check, so negative minutes are kept.
     */
    public final int usageMinutes;
    public final String emoji;
    public final long color;

    public CategoryUsageData(AppCategoryEntity category, int usageMinutes, String emoji, long color) {
        ComposeScreensKt.checkParameterNotNull(emoji, "emoji");
        this.category = category;
        this.usageMinutes = usageMinutes;
        this.emoji = emoji;
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof CategoryUsageData)) {
            return false;
        }

        CategoryUsageData categoryUsageData = (CategoryUsageData) obj;
        AppCategoryEntity appCategoryEntity = categoryUsageData.category;
        if (!ComposeScreensKt.equalsNullSafe(this.category, appCategoryEntity)) {
            return false;
        }

        if (this.usageMinutes != categoryUsageData.usageMinutes) {
            return false;
        }

        if (!ComposeScreensKt.equalsNullSafe(this.emoji, categoryUsageData.emoji)) {
            return false;
        }

        // The packed color is compared, hashed and printed as a plain long.
        return this.color == categoryUsageData.color;
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.category == null ? 0 : this.category.hashCode()) * 31;
        return Long.hashCode(this.color) +
                31 * (this.emoji.hashCode() + IntHashing.combineIntHash(this.usageMinutes, hashCode, 31));
    }

    @Override
    public final String toString() {
        // Color goes through Long.toUnsignedString, so a negative stored long appears as a large
        // positive decimal.
        return "CategoryUsageData(category=" + this.category + ", usageMinutes=" + this.usageMinutes +
                ", emoji=" + this.emoji + ", color=" + Long.toUnsignedString(this.color) + ")";
    }
}
