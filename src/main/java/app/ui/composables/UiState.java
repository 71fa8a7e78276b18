/*
 * Value object holding the current language and a restart flag, with equality, hash and string
 * forms written field by field.
 */
package app.ui.composables;

import app.debug.ui.ComposeScreensKt;
import helpers.ComposeHelpersExtra;

public final class UiState {
    public final String currentLanguage;
    public final boolean needsRestart;

    /**
     * The language is passed to ComposeScreensKt.checkParameterNotNull before it is stored. The
     * flag is kept as given.
     */
    public UiState(String currentLanguage, boolean needsRestart) {
        ComposeScreensKt.checkParameterNotNull(currentLanguage, "currentLanguage");
        this.currentLanguage = currentLanguage;
        this.needsRestart = needsRestart;
    }

    @Override
    public final String toString() {
        // Builds text starting with the language and then hands the builder, the flag and the
        // closing parenthesis to ComposeHelpersExtra.appendAndClose.
        return ComposeHelpersExtra.appendAndClose(new StringBuilder("UiState(currentLanguage=").append(this.currentLanguage).append(", needsRestart="), this.needsRestart, ')');
    }

    @Override
    public final int hashCode() {
        // Language "en" has a hash of 3241, so with needsRestart true the result is 3241 * 31 +
        // 1231 = 101702.
        return (this.currentLanguage.hashCode() * 31) + Boolean.hashCode(this.needsRestart);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState)other;
        // Equal only when both fields match, consistent with hashCode, which uses the same two
        // fields.
        return ComposeScreensKt.equalsNullSafe(this.currentLanguage, uiState.currentLanguage) && this.needsRestart == uiState.needsRestart;
    }
}
