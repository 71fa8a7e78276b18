/*
 * Holds one category's per-hour real and virtual usage lists plus a color as an immutable value
 * whose equals and hashCode take in every field. Only categoryName passes through
 * checkParameterNotNull. The two lists are stored by reference, so later changes made through the
 * caller's ArrayList show up here and alter equality and hash.
 */
package app.viewmodel.coroutines;

import app.debug.ui.ComposeScreensKt;

import java.util.ArrayList;
import java.util.List;

public final class CategoryHourlyItem {
    public final int categoryId;
    public final String categoryName;
    /**
     * Raw List: element type and length are not enforced here, and the two lists need not match in
     * size.
     */
    public final List hourlyRealUsage;
    public final List hourlyVirtualUsage;
    public final long color;

    public CategoryHourlyItem(int categoryId, String categoryName, ArrayList hourlyRealUsage,
                              ArrayList hourlyVirtualUsage, long color) {
        ComposeScreensKt.checkParameterNotNull(categoryName, "categoryName");
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.hourlyRealUsage = hourlyRealUsage;
        this.hourlyVirtualUsage = hourlyVirtualUsage;
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof CategoryHourlyItem)) {
            return false;
        }

        CategoryHourlyItem categoryHourlyItem = (CategoryHourlyItem) obj;
        if (this.categoryId != categoryHourlyItem.categoryId) {
            return false;
        }

        if (!ComposeScreensKt.equalsNullSafe(this.categoryName, categoryHourlyItem.categoryName)) {
            return false;
        }

        if (!ComposeScreensKt.equalsNullSafe(this.hourlyRealUsage, categoryHourlyItem.hourlyRealUsage)) {
            return false;
        }

        if (!ComposeScreensKt.equalsNullSafe(this.hourlyVirtualUsage, categoryHourlyItem.hourlyVirtualUsage)) {
            return false;
        }

        return this.color == categoryHourlyItem.color;
    }

    @Override
    public final int hashCode() {
        // Folds categoryId, categoryName, the real list, the virtual list and then color with
        // multiplier 31; both lists are dereferenced, so hashCode requires them to be non-null.
        int hashCode = Integer.hashCode(this.categoryId) * 31;
        return Long.hashCode(this.color) +
                31 * (this.hourlyVirtualUsage.hashCode() + 31 * (this.hourlyRealUsage.hashCode() + 31 * (this.categoryName.hashCode() + hashCode)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CategoryHourlyItem(categoryId=");
        sb.append(this.categoryId);
        sb.append(", categoryName=");
        sb.append(this.categoryName);
        sb.append(", hourlyRealUsage=");
        sb.append(this.hourlyRealUsage);
        sb.append(", hourlyVirtualUsage=");
        sb.append(this.hourlyVirtualUsage);
        // The color follows as an unsigned decimal, so a value with the top bit set, such as -1L,
        // prints as 18446744073709551615 rather than a negative number.
        sb.append(", color=");
        // The color is printed as a plain long, as in CategoryUsageData.
        sb.append(Long.toUnsignedString(this.color));
        sb.append(")");
        return sb.toString();
    }
}
