/*
 * Value holder for one category's usage totals, with a name that must be non-null and with equals,
 * hashCode and toString covering all five fields.
 */
package app.viewmodel.coroutines;

import app.chart2.IntHashing;
import app.debug.ui.ComposeScreensKt;

/**
 * Usage for one category. Real and virtual seconds are kept apart, and color is a packed long.
 */
public final class CategoryUsageItem {
    public final int categoryId;
    public final String categoryName;
    public final long color;
    public final int realUsageSec;
    public final int virtualUsageSec;

    /**
     * A null categoryName is rejected by ComposeScreensKt.checkParameterNotNull before any field
     * is assigned. The id, both second counts and color accept any value.
     */
    public CategoryUsageItem(int categoryId, String categoryName, int realUsageSec, int virtualUsageSec, long color) {
        ComposeScreensKt.checkParameterNotNull(categoryName, "categoryName");
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.realUsageSec = realUsageSec;
        this.virtualUsageSec = virtualUsageSec;
        this.color = color;
    }

    /**
     * categoryName is compared with equalsNullSafe and the four primitive fields with ==.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryUsageItem)) {
            return false;
        }
        CategoryUsageItem categoryUsageItem = (CategoryUsageItem) obj;
        if (this.categoryId != categoryUsageItem.categoryId || !ComposeScreensKt.equalsNullSafe(this.categoryName, categoryUsageItem.categoryName) || this.realUsageSec != categoryUsageItem.realUsageSec || this.virtualUsageSec != categoryUsageItem.virtualUsageSec || this.color != categoryUsageItem.color) {
            return false;
        }
        return true;
    }

    /**
     * Hashes categoryId, categoryName, realUsageSec and virtualUsageSec in that order with
     * multiplier 31, then adds Long.hashCode(color) without a further multiply.
     */
    @Override
    public final int hashCode() {
        return Long.hashCode(this.color) + IntHashing.combineIntHash(this.virtualUsageSec, IntHashing.combineIntHash(this.realUsageSec, 31 * (this.categoryName.hashCode() + Integer.hashCode(this.categoryId) * 31), 31), 31);
    }

    /**
     * Long.toUnsignedString keeps a color with its top bit set positive: 0xFF00000000000000L
     * prints as 18374686479671623680, not -72057594037927936.
     */
    @Override
    public final String toString() {
        // The color is printed as a plain long.
        return "CategoryUsageItem(categoryId=" + this.categoryId + ", categoryName=" + this.categoryName + ", realUsageSec=" + this.realUsageSec + ", virtualUsageSec=" + this.virtualUsageSec + ", color=" + Long.toUnsignedString(this.color) + ")";
    }
}
