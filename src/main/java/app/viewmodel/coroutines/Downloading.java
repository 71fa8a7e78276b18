/*
 * Download state with no fields: every Downloading instance equals every other, all share hash 0,
 * and toString always reports progress 0.
 */
package app.viewmodel.coroutines;

import org.jetbrains.annotations.NotNull;

public final class Downloading extends DownloadState {
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Downloading) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return Integer.hashCode(0);
    }

    @NotNull
    public String toString() {
        return "Downloading(progress=0)";
    }
}
