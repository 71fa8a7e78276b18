/*
 * Immutable UI state for the offline timer: a loading flag, a list of categories with their
 * durations, and an optional error and message. Changes are made through copy$default, whose bit
 * mask picks the fields kept from the existing instance. equals, hashCode and toString all cover
 * the same four fields in the same order.
 */
package app.timer;

import app.debug.ui.ComposeScreensKt;
import helpers.ComposeHelpersExtra;

import java.util.List;


public final class OfflineTimerUiState
{
    public final List categoriesWithDuration;
    public final String error;
    public final boolean isLoading;
    public final String message;

    /**
     * The list must be non-null, while error and message may be null.
     */
    public OfflineTimerUiState(boolean isLoading, List categoriesWithDuration, String error, String message)
    {
        ComposeScreensKt.checkParameterNotNull(categoriesWithDuration, "categoriesWithDuration");
        this.isLoading = isLoading;
        this.categoriesWithDuration = categoriesWithDuration;
        this.error = error;
        this.message = message;
    }

    /**
     * Each set mask bit keeps the existing value: 1 isLoading, 2 list, 4 error, 8 message. Mask 13
     * (1+4+8) keeps all but the list, so only the new list is applied.
     */
    public static OfflineTimerUiState copy$default(OfflineTimerUiState offlineTimerUiState, boolean isLoading, List list, String error, String message, int mask)
    {
        if ((mask & 1) != 0)
            isLoading = offlineTimerUiState.isLoading;

        if ((mask & 2) != 0)
            list = offlineTimerUiState.categoriesWithDuration;

        if ((mask & 4) != 0)
            error = offlineTimerUiState.error;

        if ((mask & 8) != 0)
            message = offlineTimerUiState.message;

        offlineTimerUiState.getClass();
        // After mask substitution the list is checked again, so a null list passed with bit 2
        // clear throws.
        ComposeScreensKt.checkParameterNotNull(list, "categoriesWithDuration");
        return new OfflineTimerUiState(isLoading, list, error, message);
    }

    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof OfflineTimerUiState))
            return false;

        OfflineTimerUiState offlineTimerUiState = (OfflineTimerUiState) obj;
        if (this.isLoading != offlineTimerUiState.isLoading)
            return false;

        // The list, error and message are compared with a null-safe equality, so two null errors
        // count as equal.
        if (!ComposeScreensKt.equalsNullSafe(this.categoriesWithDuration, offlineTimerUiState.categoriesWithDuration))
            return false;

        if (!ComposeScreensKt.equalsNullSafe(this.error, offlineTimerUiState.error))
            return false;

        if (!ComposeScreensKt.equalsNullSafe(this.message, offlineTimerUiState.message))
            return false;

        return true;
    }

    public final int hashCode()
    {
        // Works out to ((isLoading*31 + list)*31 + error)*31 + message, with a null error or
        // message adding 0.
        int hashCode = Boolean.hashCode(this.isLoading) * 31;
        int combineListHash = 31 * (this.categoriesWithDuration.hashCode() + hashCode);
        String str = this.error;
        int hashCode2 = (combineListHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.message;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString()
    {
        StringBuilder sb = new StringBuilder("OfflineTimerUiState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", categoriesWithDuration=");
        sb.append(this.categoriesWithDuration);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", message=");
        // The message is appended followed by the closing ')'.
        return ComposeHelpersExtra.appendAndClose(sb, this.message, ')');
    }
}
