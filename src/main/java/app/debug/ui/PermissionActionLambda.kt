/*
 * Handles the permission buttons on a debug screen. Each action index either sends the user to a
 * system permission request through helper utilities or starts the usage collector service. Most
 * actions reset the shared Boolean state to false before leaving for the request.
 */
package app.debug.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.ui.screens.OffTimeComposeUtils
import com.oblatia.app.service.UsageStatsCollectorService
import com.oblatia.app.utils.PermissionUtils
import com.oblatia.app.utils.UsageStatsPermissionHelper

/**
 * 权限相关按钮操作：按 actionIndex 打开对应的权限设置或启动采集服务
 */
class PermissionActionLambda(
    private val context: Context,
    private val resultState: MutableState<Boolean>,
    private val actionIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (actionIndex) {
            0 -> {
                // Index 0 asks for usage-stats access only when the state currently reads false,
                // and leaves the state untouched.
                if (!OffTimeComposeUtils.readBoolean(resultState)) {
                    UsageStatsPermissionHelper.requestUsageStatsPermission(context)
                }
            }

            1 -> {
                val intent = Intent(context, UsageStatsCollectorService::class.java)
                intent.action = "start_collection"
                context.startService(intent)
                // startService returns before the service is created, so this running check can
                // lag behind the start request just made.
                resultState.value = OffTimeComposeUtils.isUsageStatsServiceRunning(context)
            }

            2 -> {
                resultState.value = false
                UsageStatsPermissionHelper.requestUsageStatsPermission(context)
            }

            3 -> {
                resultState.value = false
                PermissionUtils.requestBatteryOptimization(context)
            }

            4 -> {
                resultState.value = false
                PermissionUtils.requestNotificationPermission(context)
            }

            5 -> {
                resultState.value = false
                PermissionUtils.requestExactAlarmPermission(context)
            }

            else -> {
                // Any index outside 0 to 5, including negatives, falls through to the overlay
                // permission request.
                resultState.value = false
                PermissionUtils.requestOverlayPermission(context)
            }
        }
    }
}
