package app.permission

import android.content.Context
import androidx.compose.runtime.MutableState
import com.oblatia.app.utils.UsageStatsPermissionHelper
import kotlinx.coroutines.delay

/**
 * Checks the usage stats permission once per second and mirrors the
 * result into [hasPermission]. When the permission becomes granted,
 * [onGranted] is invoked and polling stops.
 */
class UsagePermissionPoller(
    private val context: Context,
    private val onGranted: () -> Unit,
    private val hasPermission: MutableState<Boolean>
) {
    suspend fun poll() {
        while (true) {
            // The first check runs one second after poll starts, and cancelling the calling
            // coroutine stops polling here.
            delay(1000)
            val now = UsageStatsPermissionHelper.isGranted(context)
            if (now != hasPermission.value) {
                hasPermission.value = now
                // A revoke only updates the state and keeps polling; a grant calls onGranted once
                // and ends the loop.
                if (now) {
                    onGranted()
                    break
                }
            }
        }
    }
}
