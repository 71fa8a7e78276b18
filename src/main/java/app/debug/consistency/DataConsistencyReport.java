/*
 * Result of a consistency check: whether mismatches were found, how many dates and categories were
 * examined, the mismatching items, and a check time string. hasInconsistencies is a separate
 * constructor argument, not derived from the list, so the flag and an empty or non-empty list
 * agree only if the caller builds them that way.
 */
package app.debug.consistency;

import java.util.List;

/**
 * 数据一致性报告
 */
public final class DataConsistencyReport {
    
    public final boolean hasInconsistencies;
    public final int datesChecked;
    public final int categoriesChecked;
    public final List<InconsistentItem> inconsistentItems;
    /**
     * Kept as a preformatted String; nothing here parses it or checks its format.
     */
    public final String checkTime;
    
    public DataConsistencyReport(
        boolean hasInconsistencies,
        int datesChecked,
        int categoriesChecked,
        List<InconsistentItem> inconsistentItems,
        String checkTime

    ) {
        this.hasInconsistencies = hasInconsistencies;
        this.datesChecked = datesChecked;
        this.categoriesChecked = categoriesChecked;
        this.inconsistentItems = inconsistentItems;
        this.checkTime = checkTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DataConsistencyReport)) return false;
        DataConsistencyReport other = (DataConsistencyReport) obj;
        return this.hasInconsistencies == other.hasInconsistencies && this.datesChecked == other.datesChecked && this.categoriesChecked == other.categoriesChecked && java.util.Objects.equals(this.inconsistentItems, other.inconsistentItems) && java.util.Objects.equals(this.checkTime, other.checkTime);
    }

    @Override
    public int hashCode() {
        // The fold starts from the flag's hash (1231 for true, 1237 for false) and adds
        // checkTime.hashCode() last. A null checkTime or inconsistentItems throws
        // NullPointerException.
        return this.checkTime.hashCode() + (((java.lang.Boolean.hashCode(this.hasInconsistencies) * 31 + this.datesChecked) * 31 + this.categoriesChecked) * 31 + this.inconsistentItems.hashCode()) * 31;
    }

    @Override
    public String toString() {
        return "DataConsistencyReport(hasInconsistencies=" + this.hasInconsistencies + ", datesChecked=" + this.datesChecked + ", categoriesChecked=" + this.categoriesChecked + ", inconsistentItems=" + this.inconsistentItems + ", checkTime=" + this.checkTime + ')';
    }
}
