/*
 * UiState case carrying the UpdateInfo for an available update. Its equals, hashCode and toString
 * all defer to that single value.
 */
package app.viewmodel.coroutines;

import app.debug.ui.ComposeScreensKt;
import update.UpdateInfo;

public final class UpdateAvailable extends UiState {
    public final UpdateInfo updateInfo;

    public UpdateAvailable(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateAvailable)) {
            return false;
        }
        return ComposeScreensKt.equalsNullSafe(this.updateInfo, ((UpdateAvailable) obj).updateInfo);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.updateInfo.hashCode();
    }

    /**
     * The text inside the parentheses is whatever UpdateInfo's own toString returns, or null when
     * no info was given.
     */
    @Override // java.lang.Object
    public final String toString() {
        return "UpdateAvailable(updateInfo=" + this.updateInfo + ")";
    }
}
