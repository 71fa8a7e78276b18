/*
 * Keeps six permission flags in Compose state matched to the system so the UI can show which are
 * granted. poll sets all six once, then waits two seconds and loops without end. Each pass
 * rechecks usage stats, accessibility, notification and vibration access and then waits another
 * two seconds. The loop has no exit condition, so poll ends only when its coroutine is cancelled
 * at a delay, and it lives as long as the calling coroutine.
 */
package app.ui.composables

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.oblatia.app.utils.PermissionUtils
import com.oblatia.app.utils.UsageStatsPermissionHelper
import kotlinx.coroutines.delay

        class PermissionStatePoller(
            private val context: Context,
            private val usageStatsGranted: MutableState<Boolean>,
            private val accessibilityGranted: MutableState<Boolean>,
            private val notificationGranted: MutableState<Boolean>,
            private val bootCompletedGranted: MutableState<Boolean>,
            private val foregroundServiceGranted: MutableState<Boolean>,
            private val vibrationGranted: MutableState<Boolean>
        ) {
            suspend fun poll() {
                usageStatsGranted.value = UsageStatsPermissionHelper.isGranted(context)
                accessibilityGranted.value = PermissionUtils.isGranted(context)
                // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU);
                // earlier versions count as granted.
                notificationGranted.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                } else true
                // Boot-completed and foreground-service access are read only here and are never
                // refreshed by the loop below.
                bootCompletedGranted.value = ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_BOOT_COMPLETED) == PackageManager.PERMISSION_GRANTED
                foregroundServiceGranted.value = ContextCompat.checkSelfPermission(context, Manifest.permission.FOREGROUND_SERVICE) == PackageManager.PERMISSION_GRANTED
                vibrationGranted.value = ContextCompat.checkSelfPermission(context, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED
                // The first recheck comes two seconds after these initial values are set.
                delay(2000L)
                // Re-check the permissions the user can change at runtime every two seconds
                while (true) {
                    val usage = UsageStatsPermissionHelper.isGranted(context)
                    val accessibility = PermissionUtils.isGranted(context)
                    val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                    } else true
                    val vibration = ContextCompat.checkSelfPermission(context, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED
                    // Each flag is written only when its fresh reading differs. For example,
                    // turning on usage access in settings flips false to true within about two
                    // seconds.
                    if (usage != usageStatsGranted.value) {
                        usageStatsGranted.value = usage
                    }
                    if (accessibility != accessibilityGranted.value) {
                        accessibilityGranted.value = accessibility
                    }
                    if (notification != notificationGranted.value) {
                        notificationGranted.value = notification
                    }
                    if (vibration != vibrationGranted.value) {
                        vibrationGranted.value = vibration
                    }
                    delay(2000L)
                }
            }
        }
