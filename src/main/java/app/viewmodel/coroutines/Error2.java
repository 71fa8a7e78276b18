/*
 * UiState case carrying an error message, with equality and hash that depend on that message
 * alone.
 */
package app.viewmodel.coroutines;

import helpers.ComposeHelpersExtra;
import app.debug.ui.ComposeScreensKt;

public final class Error2 extends UiState {
    public final String message;

    public Error2(String message) {
        this.message = message;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Error2)) {
            return false;
        }
        return ComposeScreensKt.equalsNullSafe(this.message, ((Error2) obj).message);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.message.hashCode();
    }

    /**
     * Prints under the label Error rather than Error2, for example Error(message=timeout), with
     * the message and ')' passed to ComposeHelpersExtra.appendAndClose.
     */
    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Error(message=");
        return ComposeHelpersExtra.appendAndClose(sb, this.message, ')');
    }
}
