/*
 * Immutable UI state for the widget settings screen: how many days the widget displays, whether a
 * load is running, and an optional error message. copy derives a new state from an existing one,
 * and equals and hashCode cover all three fields.
 */
package app.viewmodel.coroutines;

import app.debug.ui.ComposeScreensKt;

import helpers.ComposeHelpersExtra;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 桌面小部件设置界面的UI状态
 */
public final class WidgetSettingsUiState {

    public final int widgetDisplayDays;


    public final boolean isLoading;


    @Nullable
    public final String error;


    /**
     * The parameter order is days, error, isLoading, while copy takes days, isLoading, error.
     * Because the types differ, swapping them does not compile.
     */
    public WidgetSettingsUiState(int widgetDisplayDays, @Nullable String error, boolean isLoading) {
        this.widgetDisplayDays = widgetDisplayDays;
        this.isLoading = isLoading;
        this.error = error;
    }

    /**
     * Each set bit in mask keeps the old value instead of the passed one: bit 1 keeps
     * widgetDisplayDays, bit 2 keeps isLoading and bit 4 keeps error. For example, mask 5 keeps
     * days and error and takes only the new isLoading, while mask 0 uses every passed argument,
     * including a null error.
     */
    public static WidgetSettingsUiState copy(@NotNull WidgetSettingsUiState initialState, int widgetDisplayDays, boolean isLoading, String error, int mask) {
        if ((mask & 1) != 0) {
            widgetDisplayDays = initialState.widgetDisplayDays;
        }
        if ((mask & 2) != 0) {
            isLoading = initialState.isLoading;
        }
        if ((mask & 4) != 0) {
            error = initialState.error;
        }

        return new WidgetSettingsUiState(widgetDisplayDays, error, isLoading);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WidgetSettingsUiState) {
                WidgetSettingsUiState other = (WidgetSettingsUiState) obj;
                if (this.widgetDisplayDays != other.widgetDisplayDays) {
                    return false;
                } else if (this.isLoading != other.isLoading) {
                    return false;
                } else if (!ComposeScreensKt.equalsNullSafe(this.error, other.error)) {
                    return false;
                } else return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * widgetDisplayDays times 31, then isLoading through combineBooleanHash, then the error's hash
     * (or 0 when error is null) added without a further multiply.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.widgetDisplayDays) * 31;
        result = ComposeHelpersExtra.combineBooleanHash(this.isLoading, result, 31);
        return result + (this.error != null ? this.error.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        return "WidgetSettingsUiState(widgetDisplayDays=" + this.widgetDisplayDays + ", isLoading=" + this.isLoading + ", error=" + this.error + ")";
    }
}
