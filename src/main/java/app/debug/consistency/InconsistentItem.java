/*
 * Describes one date-and-category pair whose raw-record minutes disagree with the aggregated
 * minutes, together with a free-text explanation. All seven fields take part in equality, hashing
 * and toString.
 */
package app.debug.consistency;

/**
 * 不一致项
 */
public final class InconsistentItem {
    
    public final String date;
    public final int categoryId;
    public final String categoryName;
    public final int rawMinutes; // 原始记录分钟数
    public final int aggregatedMinutes; // 汇总分钟数
    /**
     * Supplied by the caller, not computed from the two minute fields. With 45 raw and 40
     * aggregated minutes it could hold 5 or -5, and nothing here checks that it matches.
     */
    public final int differenceMinutes;
    public final String details;
    
    public InconsistentItem(
        String date,
        int categoryId,
        String categoryName,
        int rawMinutes,
        int aggregatedMinutes,
        int differenceMinutes,
        String details

    ) {
        this.date = date;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.rawMinutes = rawMinutes;
        this.aggregatedMinutes = aggregatedMinutes;
        this.differenceMinutes = differenceMinutes;
        this.details = details;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InconsistentItem)) return false;
        InconsistentItem other = (InconsistentItem) obj;
        return java.util.Objects.equals(this.date, other.date) && this.categoryId == other.categoryId && java.util.Objects.equals(this.categoryName, other.categoryName) && this.rawMinutes == other.rawMinutes && this.aggregatedMinutes == other.aggregatedMinutes && this.differenceMinutes == other.differenceMinutes && java.util.Objects.equals(this.details, other.details);
    }

    @Override
    public int hashCode() {
        // Folds date through differenceMinutes with the multiplier 31 and adds details.hashCode()
        // last. details, date and categoryName must be non-null, or hashing throws
        // NullPointerException.
        return this.details.hashCode() + (((((this.date.hashCode() * 31 + this.categoryId) * 31 + this.categoryName.hashCode()) * 31 + this.rawMinutes) * 31 + this.aggregatedMinutes) * 31 + this.differenceMinutes) * 31;
    }

    @Override
    public String toString() {
        return "InconsistentItem(date=" + this.date + ", categoryId=" + this.categoryId + ", categoryName=" + this.categoryName + ", rawMinutes=" + this.rawMinutes + ", aggregatedMinutes=" + this.aggregatedMinutes + ", differenceMinutes=" + this.differenceMinutes + ", details=" + this.details + ')';
    }
}
