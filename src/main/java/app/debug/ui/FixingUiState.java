/*
 * Value holder for a validation and fixing screen: a loading flag, a list of validation reports, a
 * count of fixed records, a status message and a fixing flag. equals and hashCode use all five
 * fields in the same order. toString builds the text itself up to the last field and passes that
 * field to a helper.
 */
package app.debug.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;
import scheduler.SchedulerUtils;
import app.chart2.IntHashing;
import helpers.ComposeHelpersExtra;

/**
 * State of the data validation debug screen; all fields final, the no-argument constructor gives
 * the defaults.
 */
public final class FixingUiState {
    public final int fixedRecordsCount;
    public final boolean isFixing;
    public final boolean isLoading;
    public final String statusMessage;
    public final List validationReports;

    /**
     * validationReports starts as the shared empty list. statusMessage
     * starts empty, fixedRecordsCount starts at zero and both flags start false.
     */
    public FixingUiState() {
        this.isLoading = false;
        // Kotlin's empty list is read-only, and calling add or another mutating method on it
        // throws UnsupportedOperationException.
        this.validationReports = CollectionsKt.emptyList();
        this.fixedRecordsCount = 0;
        this.statusMessage = "";
        this.isFixing = false;
    }

    /**
     * Stores the arguments exactly as given, with no parameter checks, unlike the fixed defaults
     * of the no-argument constructor.
     */
    public FixingUiState(boolean isLoading, List validationReports, int fixedRecordsCount, String statusMessage, boolean isFixing) {
        this.isLoading = isLoading;
        this.validationReports = validationReports;
        this.fixedRecordsCount = fixedRecordsCount;
        this.statusMessage = statusMessage;
        this.isFixing = isFixing;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FixingUiState)) {
            return false;
        }
        FixingUiState fixingUiState = (FixingUiState) other;
        // Fields are compared in constructor parameter order, stopping at the first mismatch.
        if (this.isLoading != fixingUiState.isLoading) {
            return false;
        }
        if (!Checks.areEqual((Object) this.validationReports, (Object) fixingUiState.validationReports)) {
            return false;
        }
        if (this.fixedRecordsCount != fixingUiState.fixedRecordsCount) {
            return false;
        }
        if (!Checks.areEqual((Object) this.statusMessage, (Object) fixingUiState.statusMessage)) {
            return false;
        }
        return this.isFixing == fixingUiState.isFixing;
    }

    public final int hashCode() {
        // Starts from the hash of isLoading times 31 and folds in validationReports,
        // fixedRecordsCount and statusMessage with factor 31 through the SchedulerUtils and
        // IntHashing helpers. It then adds the hash of isFixing, following the order used by
        // equals.
        return Boolean.hashCode(this.isFixing) + SchedulerUtils.combineStringHash(this.statusMessage, IntHashing.combineIntHash(this.fixedRecordsCount, SchedulerUtils.combineListHash(this.validationReports, Boolean.hashCode(this.isLoading) * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UiState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", validationReports=");
        sb.append(this.validationReports);
        sb.append(", fixedRecordsCount=");
        sb.append(this.fixedRecordsCount);
        sb.append(", statusMessage=");
        sb.append(this.statusMessage);
        sb.append(", isFixing=");
        // The last field and the closing parenthesis are handed to
        // ComposeHelpersExtra.appendClosing, and its result is returned as the text.
        return ComposeHelpersExtra.appendClosing(sb, this.isFixing, ')');
    }
}
