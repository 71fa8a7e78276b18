/*
 * Holds per-table backup statistics: the table name, the number of backups, the latest backup
 * label, total records and total size. The constructor checks only tableName, with
 * checkParameterNotNull. equals, hashCode and toString use the five fields in declaration order.
 */
package app.backup;

import app.debug.ui.ComposeScreensKt;

/**
 * 表统计信息
 */
public final class TableStat {
    public final String tableName;
    public final int backupCount;
    /**
     * This may be null; hashCode maps a null value to 0, and toString prints it as null.
     */
    public final String latestBackup;
    public final int totalRecords;
    public final long totalSize;

    /**
     * Counts and size are stored unchecked, so negative or zero values pass through as given.
     */
    public TableStat(String tableName, int backupCount, String latestBackup, 
                    int totalRecords, long totalSize) {
        ComposeScreensKt.checkParameterNotNull(tableName, "tableName");
        this.tableName = tableName;
        this.backupCount = backupCount;
        this.latestBackup = latestBackup;
        this.totalRecords = totalRecords;
        this.totalSize = totalSize;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TableStat)) return false;
        TableStat that = (TableStat) other;
        if (!ComposeScreensKt.equalsNullSafe(this.tableName, that.tableName)) return false;
        if (this.backupCount != that.backupCount) return false;
        if (!ComposeScreensKt.equalsNullSafe(this.latestBackup, that.latestBackup)) return false;
        if (this.totalRecords != that.totalRecords) return false;
        if (this.totalSize != that.totalSize) return false;
        return true;
    }

    public int hashCode() {
        var result = 0;
        // The hash starts from tableName, which the constructor requires, so this step has no null
        // guard.
        result = 31 * result + tableName.hashCode();
        result = 31 * result + Integer.hashCode(backupCount);
        result = 31 * result + (latestBackup != null ? latestBackup.hashCode() : 0);
        result = 31 * result + Integer.hashCode(totalRecords);
        result = 31 * result + Long.hashCode(totalSize);
        return result;
    }

    @Override
    public String toString() {
        return "TableStat(tableName=" +
                tableName +
                ", backupCount=" +
                backupCount +
                ", latestBackup=" +
                latestBackup +
                ", totalRecords=" +
                totalRecords +
                ", totalSize=" +
                totalSize +
                ')';
    }
}
