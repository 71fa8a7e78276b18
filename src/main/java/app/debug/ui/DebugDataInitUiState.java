/*
 * Snapshot of a data initialization screen: a loading flag, three counts and a list of log
 * entries. copy builds a changed state by choosing, field by field, between the old state and new
 * values under a bit mask. equals, hashCode and toString all cover the same five fields.
 */
package app.debug.ui;

import java.util.List;
import app.chart2.IntHashing;

public final class DebugDataInitUiState {
    public final int appCount;
    public final int defaultCategoryCount;
    public final boolean isLoading;
    public final List logs;
    public final int userCategoryCount;

    /**
     * Only logs is passed to the parameter check; the counts and the flag are stored as given,
     * negative values included.
     */
    public DebugDataInitUiState(boolean isLoading, int defaultCategoryCount, int userCategoryCount, int appCount, List logs) {
        Checks.checkParameter(logs, "logs");
        this.isLoading = isLoading;
        this.defaultCategoryCount = defaultCategoryCount;
        this.userCategoryCount = userCategoryCount;
        this.appCount = appCount;
        this.logs = logs;
    }

    // Each set bit in mask keeps the matching field of the original state instead of the passed value.
    public static DebugDataInitUiState copy(DebugDataInitUiState state, boolean isLoading, int defaultCategoryCount, int userCategoryCount, int appCount, List logs, int mask) {
        // Bits 1, 2, 4, 8 and 0x10 map to isLoading, defaultCategoryCount, userCategoryCount,
        // appCount and logs, and higher bits are ignored. For example, mask 0x1E keeps every field
        // except isLoading, so only the passed isLoading is used.
        boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
        int newDefaultCategoryCount = (mask & 2) != 0 ? state.defaultCategoryCount : defaultCategoryCount;
        int newUserCategoryCount = (mask & 4) != 0 ? state.userCategoryCount : userCategoryCount;
        int newAppCount = (mask & 8) != 0 ? state.appCount : appCount;
        List newLogs = (mask & 0x10) != 0 ? state.logs : logs;
        // The check runs on the chosen list, so when bit 0x10 is set the logs argument is ignored
        // and never checked.
        Checks.checkParameter(newLogs, "logs");
        return new DebugDataInitUiState(newIsLoading, newDefaultCategoryCount, newUserCategoryCount, newAppCount, newLogs);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DebugDataInitUiState)) {
            return false;
        }
        DebugDataInitUiState debugDataInitUiState = (DebugDataInitUiState) other;
        // The flag and the counts are compared before the list, so a mismatch in a primitive
        // returns early.
        if (this.isLoading != debugDataInitUiState.isLoading) {
            return false;
        }
        if (this.defaultCategoryCount != debugDataInitUiState.defaultCategoryCount) {
            return false;
        }
        if (this.userCategoryCount != debugDataInitUiState.userCategoryCount) {
            return false;
        }
        if (this.appCount != debugDataInitUiState.appCount) {
            return false;
        }
        if (!Checks.areEqual((Object) this.logs, (Object) debugDataInitUiState.logs)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from the hash of isLoading times 31 and folds in the three counts with factor 31
        // through IntHashing.combineIntHash. It then adds the hash of logs, covering exactly the
        // fields equals compares.
        return this.logs.hashCode() + IntHashing.combineIntHash(this.appCount, IntHashing.combineIntHash(this.userCategoryCount, IntHashing.combineIntHash(this.defaultCategoryCount, Boolean.hashCode(this.isLoading) * 31, 31), 31), 31);
    }

    public final String toString() {
        // Prints the fields in constructor order, for example DebugDataInitUiState(isLoading=true,
        // defaultCategoryCount=3, userCategoryCount=0, appCount=12, logs=[a, b]).
        StringBuilder sb = new StringBuilder("DebugDataInitUiState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", defaultCategoryCount=");
        sb.append(this.defaultCategoryCount);
        sb.append(", userCategoryCount=");
        sb.append(this.userCategoryCount);
        sb.append(", appCount=");
        sb.append(this.appCount);
        sb.append(", logs=");
        sb.append(this.logs);
        sb.append(")");
        return sb.toString();
    }
}
