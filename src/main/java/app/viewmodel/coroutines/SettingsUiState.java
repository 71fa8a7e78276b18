/*
 * Holds the settings screen's loading flag and optional error text as an immutable value with a
 * masked copy.
 */
package app.viewmodel.coroutines;

import helpers.ComposeHelpersExtra;
import app.debug.ui.ComposeScreensKt;

public final class SettingsUiState {
    public final boolean isLoading;
    public final String error;

    /**
     * Parameters come error first, the reverse of field order.
     */
    public SettingsUiState(String error, boolean isLoading) {
        this.isLoading = isLoading;
        this.error = error;
    }

    public static SettingsUiState copy(SettingsUiState settingsUiState, String error, int mask) {
        // copy takes no isLoading argument: bit 1 keeps the source's flag and a clear bit forces
        // false. Mask 2 therefore clears loading and keeps the error, mask 1 keeps loading and
        // takes the new error, and mask 3 returns a copy.
        boolean isLoading = (mask & 1) != 0 && settingsUiState.isLoading;
        if ((mask & 2) != 0) {
            error = settingsUiState.error;
        }

        // The source is dereferenced whatever the mask, so a null source throws
        // NullPointerException.
        settingsUiState.getClass();
        return new SettingsUiState(error, isLoading);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SettingsUiState)) {
            return false;
        }

        SettingsUiState settingsUiState = (SettingsUiState) obj;
        boolean isLoading = settingsUiState.isLoading;
        if (this.isLoading != isLoading) {
            return false;
        }

        return ComposeScreensKt.equalsNullSafe(this.error, settingsUiState.error);
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.isLoading) * 31;
        String error = this.error;
        return hashCode + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SettingsUiState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", error=");
        return ComposeHelpersExtra.appendAndClose(sb, this.error, ')');
    }
}
