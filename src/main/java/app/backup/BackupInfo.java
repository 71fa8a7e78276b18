/*
 * Holds an immutable snapshot of backup status: whether backup is on, its configured time, the
 * last backup date, running totals and a list of per-table statistics. Every field is public and
 * final and is set once in the constructor. equals, hashCode and toString cover the same six
 * fields in the same order, so two snapshots built from the same values compare and hash alike.
 */
package app.backup;

import app.debug.ui.ComposeScreensKt;

import java.util.List;

/**
 * 备份信息
 */
public final class BackupInfo {
    public final boolean backupEnabled;
    public final String backupTime;
    public final String lastBackupDate;
    public final int totalBackups;
    public final long totalDataSize;
    /**
     * This is a raw List, and the constructor keeps the caller's reference, so that list's own
     * equality and hash decide the snapshot's.
     */
    public final List tableStats;

    /**
     * No argument is checked here, so any null is stored as given.
     */
    public BackupInfo(boolean backupEnabled, String backupTime, String lastBackupDate,
                      int totalBackups, long totalDataSize, List tableStats) {
        this.backupEnabled = backupEnabled;
        this.backupTime = backupTime;
        this.lastBackupDate = lastBackupDate;
        this.totalBackups = totalBackups;
        this.totalDataSize = totalDataSize;
        this.tableStats = tableStats;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackupInfo)) return false;
        BackupInfo that = (BackupInfo) other;
        if (this.backupEnabled != that.backupEnabled) return false;
        if (!ComposeScreensKt.equalsNullSafe(this.backupTime, that.backupTime)) return false;
        if (!ComposeScreensKt.equalsNullSafe(this.lastBackupDate, that.lastBackupDate)) return false;
        if (this.totalBackups != that.totalBackups) return false;
        if (this.totalDataSize != that.totalDataSize) return false;
        if (!ComposeScreensKt.equalsNullSafe(this.tableStats, that.tableStats)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        var result = 0;
        result = 31 * result + Boolean.hashCode(backupEnabled);
        // backupTime and tableStats are hashed without a null guard, and only a null
        // lastBackupDate is mapped to 0, so hashing needs the other two to be non-null.
        result = 31 * result + backupTime.hashCode();
        result = 31 * result + (lastBackupDate != null ? lastBackupDate.hashCode() : 0);
        result = 31 * result + Integer.hashCode(totalBackups);
        result = 31 * result + Long.hashCode(totalDataSize);
        result = 31 * result + tableStats.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BackupInfo(backupEnabled=" +
                backupEnabled +
                ", backupTime=" +
                backupTime +
                ", lastBackupDate=" +
                lastBackupDate +
                ", totalBackups=" +
                totalBackups +
                ", totalDataSize=" +
                totalDataSize +
                ", tableStats=" +
                tableStats +
                ')';
    }
}
