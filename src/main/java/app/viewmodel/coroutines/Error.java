/*
 * Download state carrying an error message. Equality and hash depend only on that message string.
 */
package app.viewmodel.coroutines;

import app.debug.ui.ComposeScreensKt;

import org.jetbrains.annotations.NotNull;

/**
 * Inside this package the simple name Error refers to this class, not java.lang.Error, because
 * package members take precedence over the implicit java.lang import.
 */
public final class Error extends DownloadState {
    @NotNull
    public final String message;

    public Error(@NotNull String message) {
        this.message = message;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Error) {
                Error other = (Error) obj;
                if (!ComposeScreensKt.equalsNullSafe(this.message, other.message)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Matches equals: two errors with the same text, such as "timeout", get the same hash.
        return this.message.hashCode();
    }

    @NotNull
    public String toString() {
        return "Error(message=" + this.message + ")";
    }
}
