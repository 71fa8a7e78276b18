/*
 * Describes the outcome of a backup run: a success flag, a message, the tables that were backed
 * up, a record count and optional error details. The full constructor checks message and the table
 * list with checkParameterNotNull before storing anything, while errorDetails may be null. The
 * shorter constructor delegates to the full one for failures. equals, hashCode and toString walk
 * the five fields in declaration order.
 */
package app.backup;

import app.debug.ui.ComposeScreensKt;
import java.util.Collections;

import java.util.List;

/**
 * 备份结果
 */
public final class BackupResult {
    public final boolean success;
    public final String message;
    public final List backupedTables;
    public final int totalRecords;
    /**
     * This is the only field left unchecked, so it may be null, and hashCode maps null to 0.
     */
    public final String errorDetails;

    /**
     * Both checks run before any assignment. success and totalRecords are taken as given, with no
     * check that totalRecords is non-negative.
     */
    public BackupResult(boolean success, String message, List backupedTables, int totalRecords, String errorDetails) {
        ComposeScreensKt.checkParameterNotNull(message, "message");
        ComposeScreensKt.checkParameterNotNull(backupedTables, "backupedTables");
        this.success = success;
        this.message = message;
        this.backupedTables = backupedTables;
        this.totalRecords = totalRecords;
        this.errorDetails = errorDetails;
    }

    /**
     * Always builds a failure with zero records. Bit 0x4 of defaultsMask substitutes
     * Collections.emptyList() for the table list; without it null reaches the backupedTables check.
     * Bit 0x10 drops errorDetails to null, e.g. mask 0x14 yields an empty list and no details.
     */
    public BackupResult(String message, String errorDetails, int defaultsMask) {
        this(false, message, (defaultsMask & 4) != 0 ? Collections.emptyList() : null, 0, (defaultsMask & 0x10) != 0 ? null : errorDetails);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackupResult)) return false;
        BackupResult that = (BackupResult) other;
        if (this.success != that.success) return false;
        if (!ComposeScreensKt.equalsNullSafe(this.message, that.message)) return false;
        if (!ComposeScreensKt.equalsNullSafe(this.backupedTables, that.backupedTables)) return false;
        if (this.totalRecords != that.totalRecords) return false;
        if (!ComposeScreensKt.equalsNullSafe(this.errorDetails, that.errorDetails)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash. For any
        // failure, success contributes Boolean.hashCode(false), which is 1237, first.
        var result = 0;
        result = 31 * result + Boolean.hashCode(success);
        result = 31 * result + message.hashCode();
        result = 31 * result + backupedTables.hashCode();
        result = 31 * result + Integer.hashCode(totalRecords);
        result = 31 * result + (errorDetails != null ? errorDetails.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BackupResult(success=" +
                success +
                ", message=" +
                message +
                ", backupedTables=" +
                backupedTables +
                ", totalRecords=" +
                totalRecords +
                ", errorDetails=" +
                errorDetails +
                ')';
    }
}
