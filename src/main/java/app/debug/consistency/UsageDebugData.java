/*
 * One raw usage record: category id and name, slot index, duration in both seconds and minutes,
 * date, and whether it was offline. The constructor's parameter order differs from the field
 * order, with categoryName and date after the durations and isOffline last, so calls must follow
 * the constructor's order.
 */
package app.debug.consistency;

/**
 * 使用记录调试数据
 */
public final class UsageDebugData {
    
    public final int catId;
    public final String categoryName;
    public final int slotIndex;
    public final boolean isOffline;
    public final int durationSec;
    /**
     * Passed separately and never computed from durationSec. For example, 90 seconds could be
     * stored beside 1 or 2 minutes depending on how the caller rounded.
     */
    public final int durationMin;
    public final String date;
    
    public UsageDebugData(
        int catId,
        int slotIndex,
        int durationSec,
        int durationMin,
        String categoryName,
        String date,
        boolean isOffline

    ) {
        this.catId = catId;
        this.categoryName = categoryName;
        this.slotIndex = slotIndex;
        this.isOffline = isOffline;
        this.durationSec = durationSec;
        this.durationMin = durationMin;
        this.date = date;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UsageDebugData)) return false;
        UsageDebugData other = (UsageDebugData) obj;
        return this.catId == other.catId && java.util.Objects.equals(this.categoryName, other.categoryName) && this.slotIndex == other.slotIndex && this.isOffline == other.isOffline && this.durationSec == other.durationSec && this.durationMin == other.durationMin && java.util.Objects.equals(this.date, other.date);
    }

    @Override
    public int hashCode() {
        // Folds catId through durationMin with the multiplier 31 and adds date.hashCode() last.
        // categoryName and date must be non-null for hashing.
        return this.date.hashCode() + (((((this.catId * 31 + this.categoryName.hashCode()) * 31 + this.slotIndex) * 31 + java.lang.Boolean.hashCode(this.isOffline)) * 31 + this.durationSec) * 31 + this.durationMin) * 31;
    }

    @Override
    public String toString() {
        return "UsageDebugData(catId=" + this.catId + ", categoryName=" + this.categoryName + ", slotIndex=" + this.slotIndex + ", isOffline=" + this.isOffline + ", durationSec=" + this.durationSec + ", durationMin=" + this.durationMin + ", date=" + this.date + ')';
    }
}
