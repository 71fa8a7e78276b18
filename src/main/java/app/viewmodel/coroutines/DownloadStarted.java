/*
 * Download state carrying the id of a started download. Two instances are equal exactly when their
 * downloadId values match.
 */
package app.viewmodel.coroutines;

import org.jetbrains.annotations.NotNull;

public final class DownloadStarted extends DownloadState {
    public final long downloadId;

    public DownloadStarted(long downloadId) {
        this.downloadId = downloadId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DownloadStarted) {
                DownloadStarted other = (DownloadStarted) obj;
                return this.downloadId == other.downloadId;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so id 5 hashes to 5.
        return Long.hashCode(this.downloadId);
    }

    @NotNull
    public String toString() {
        return "DownloadStarted(downloadId=" + this.downloadId + ")";
    }
}
