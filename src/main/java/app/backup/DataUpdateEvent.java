/*
 * Carries one data-change notice as an update-type string and a long timestamp. Kotlin's
 * Intrinsics rejects a null type at construction, and areEqual compares the type in equals.
 */
package app.backup;

import kotlin.jvm.internal.Intrinsics;

/**
 * 数据更新事件数据类
 */
public final class DataUpdateEvent {
    public final String updateType;
    public final long timestamp;

    public DataUpdateEvent(String updateType, long timestamp) {
        Intrinsics.checkNotNullParameter(updateType, "updateType");
        this.updateType = updateType;
        this.timestamp = timestamp;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DataUpdateEvent)) return false;
        DataUpdateEvent that = (DataUpdateEvent) other;
        if (!Intrinsics.areEqual(this.updateType, that.updateType)) return false;
        if (this.timestamp != that.timestamp) return false;
        return true;
    }

    public int hashCode() {
        // The hash is seeded at 0, so type "a" (hash 97) with timestamp 5 gives 31*97+5 = 3012.
        var result = 0;
        result = 31 * result + updateType.hashCode();
        result = 31 * result + Long.hashCode(timestamp);
        return result;
    }

    public String toString() {
        return "DataUpdateEvent(updateType=" +
                updateType +
                ", timestamp=" +
                timestamp +
                ')';
    }
}
