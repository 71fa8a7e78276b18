/*
 * Click handler that picks a settings request by kind: 3 for notifications, 4 for usage access and
 * 5 for battery optimization. Any other value, such as 0 or 6, falls to the exact-alarm request.
 */
package system

import android.content.Context
import com.oblatia.app.utils.PermissionUtils
import com.oblatia.app.utils.UsageStatsPermissionHelper

/** 引导页的“去授权”按钮：按 kind 打开对应的系统设置页 */
class SettingsLambda(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> PermissionUtils.requestNotificationPermission(context)
            4 -> UsageStatsPermissionHelper.openUsageAccessSettings(context)
            5 -> PermissionUtils.requestBatteryOptimization(context)
            else -> PermissionUtils.requestExactAlarmPermission(context)
        }
    }
}
