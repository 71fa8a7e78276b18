/*
 * Records the outcome of a restore: a success flag, a message, the tables restored, a record count
 * and optional error details. The only constructor takes a defaultsMask whose bits swap in default
 * values before the fields are stored, so callers can pass placeholders for the arguments they
 * want defaulted. equals, hashCode and toString cover the five fields in order.
 */
package app.backup;

import app.debug.ui.ComposeScreensKt;
import java.util.Collections;

import java.util.List;

/**
 * 恢复结果
 */
public final class RestoreResult {
    public final boolean success;
    public final String message;
    public final List restoredTables;
    public final int totalRecords;
    public final String errorDetails;

    /**
     * defaultsMask bits replace arguments: 0x4 the table list with Collections.emptyList(), 0x8
     * totalRecords with 0, 0x10 errorDetails with null. Mask 0x1C ignores all three arguments.
     */
    public RestoreResult(boolean success, String message, List restoredTables, 
                       int totalRecords, String errorDetails, int defaultsMask) {
        this.success = success;
        // The mask is applied before the null check below, so a null list with bit 0x4 set passes
        // and the stored list is empty.
        this.restoredTables = (defaultsMask & 4) != 0 ? Collections.emptyList() : restoredTables;
        ComposeScreensKt.checkParameterNotNull(message, "message");
        // This checks the stored list, not the raw argument, and message is checked only after
        // restoredTables has been assigned.
        ComposeScreensKt.checkParameterNotNull(this.restoredTables, "restoredTables");
        this.message = message;
        // For example, totalRecords 42 with mask 0x8 stores 0, while with mask 0 it stores 42.
        this.totalRecords = (defaultsMask & 8) != 0 ? 0 : totalRecords;
        this.errorDetails = (defaultsMask & 0x10) != 0 ? null : errorDetails;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RestoreResult)) return false;
        RestoreResult that = (RestoreResult) other;
        if (this.success != that.success) return false;
        if (!ComposeScreensKt.equalsNullSafe(this.message, that.message)) return false;
        if (!ComposeScreensKt.equalsNullSafe(this.restoredTables, that.restoredTables)) return false;
        if (this.totalRecords != that.totalRecords) return false;
        if (!ComposeScreensKt.equalsNullSafe(this.errorDetails, that.errorDetails)) return false;
        return true;
    }

    public int hashCode() {
        var result = 0;
        result = 31 * result + Boolean.hashCode(success);
        result = 31 * result + message.hashCode();
        result = 31 * result + restoredTables.hashCode();
        result = 31 * result + Integer.hashCode(totalRecords);
        result = 31 * result + (errorDetails != null ? errorDetails.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RestoreResult(success=" +
                success +
                ", message=" +
                message +
                ", restoredTables=" +
                restoredTables +
                ", totalRecords=" +
                totalRecords +
                ", errorDetails=" +
                errorDetails +
                ')';
    }
}
