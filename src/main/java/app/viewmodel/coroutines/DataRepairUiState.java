/*
 * Snapshots the data repair screen as an immutable value: two progress flags, a list of validation
 * reports, an optional repair result, a report text and an optional error message. The constructor
 * stores all six arguments without checks. equals, hashCode and toString each walk them in
 * declaration order, so a state with the same values compares equal to an earlier one.
 */
package app.viewmodel.coroutines;

import app.debug.ui.ComposeScreensKt;
import kotlin.collections.CollectionsKt;
import com.oblatia.app.service.DataRepairService;
import helpers.ComposeHelpersExtra;
import scheduler.SchedulerUtils;

import java.util.List;

/**
 * Data repair screen state. The no-argument constructor gives the defaults: not loading, not
 * repairing, an empty report list, no result, an empty report and no error.
 */
public final class DataRepairUiState {
    public final boolean isLoading;
    /**
     * isLoading and isRepairing are independent; nothing here stops both from being true at once.
     */
    public final boolean isRepairing;
    /**
     * Raw List stored by reference, so later changes through the caller's list alter equality and
     * hash.
     */
    public final List validationReports;
    public final DataRepairService.DataRepairResult repairResult;
    public final String repairReport;
    public final String errorMessage;

    public DataRepairUiState() {
        this(false, false, CollectionsKt.emptyList(), null, "", null);
    }

    public DataRepairUiState(boolean isLoading, boolean isRepairing, List validationReports,
            DataRepairService.DataRepairResult repairResult, String repairReport, String errorMessage) {
        this.isLoading = isLoading;
        this.isRepairing = isRepairing;
        this.validationReports = validationReports;
        this.repairResult = repairResult;
        this.repairReport = repairReport;
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DataRepairUiState)) {
            return false;
        }

        DataRepairUiState dataRepairUiState = (DataRepairUiState) obj;
        boolean isLoading = dataRepairUiState.isLoading;
        // Fields are compared in declaration order and the first mismatch returns false; the list,
        // the result and both strings use equalsNullSafe.
        if (this.isLoading != isLoading) {
            return false;
        }

        if (this.isRepairing != dataRepairUiState.isRepairing) {
            return false;
        }

        if (!ComposeScreensKt.equalsNullSafe(this.validationReports,
                dataRepairUiState.validationReports)) {
            return false;
        }

        if (!ComposeScreensKt.equalsNullSafe(this.repairResult, dataRepairUiState.repairResult)) {
            return false;
        }

        if (!ComposeScreensKt.equalsNullSafe(this.repairReport, dataRepairUiState.repairReport)) {
            return false;
        }

        return ComposeScreensKt.equalsNullSafe(this.errorMessage, dataRepairUiState.errorMessage);
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.isLoading) * 31;
        int combineBooleanHash = ComposeHelpersExtra.combineBooleanHash(this.isRepairing, hashCode, 31);
        // The hash starts from isLoading and folds each field in with multiplier 31; repairResult
        // and errorMessage contribute 0 when null.
        int combineListHash = SchedulerUtils.combineListHash(this.validationReports,
                combineBooleanHash, 31);
        DataRepairService.DataRepairResult dataRepairResult = this.repairResult;
        int combineStringHash = SchedulerUtils.combineStringHash(this.repairReport,
                (combineListHash + (dataRepairResult == null ? 0 : dataRepairResult.hashCode())) * 31,
                31);
        String errorMessage = this.errorMessage;
        // errorMessage is added unmultiplied as the final term, so two states differing only in
        // errorMessage hash apart by exactly the difference of the two string hashes.
        return combineStringHash + (errorMessage != null ? errorMessage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DataRepairUiState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", isRepairing=");
        sb.append(this.isRepairing);
        sb.append(", validationReports=");
        sb.append(this.validationReports);
        sb.append(", repairResult=");
        sb.append(this.repairResult);
        sb.append(", repairReport=");
        sb.append(this.repairReport);
        sb.append(", errorMessage=");
        return ComposeHelpersExtra.appendAndClose(sb, this.errorMessage, ')');
    }
}
