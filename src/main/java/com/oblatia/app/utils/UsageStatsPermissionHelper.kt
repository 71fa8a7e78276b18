/*
 * Checks whether this app's usage-stats app-op is allowed and sends the user to the system screen
 * where it can be granted, falling back to the app's details screen.
 */
package com.oblatia.app.utils

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings
import android.util.Log

/** 使用情况访问权限（PACKAGE_USAGE_STATS）的检查与设置页跳转 */
object UsageStatsPermissionHelper {
    private const val TAG = "UsageStatsPermission"

    fun isGranted(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // The op is checked for this process's uid and package. Only MODE_ALLOWED counts, so
        // MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all return false.
        val mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    fun isUsageStatsGranted(context: Context): Boolean = isGranted(context)

    fun openUsageAccessSettings(context: Context) {
        // NEW_TASK lets a non-activity context start the settings screen.
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If the usage-access screen cannot be started, the app details page opens instead.
        if (!PermissionUtils.tryStartSettingsActivity(context, intent, "使用情况访问设置")) {
            PermissionUtils.openAppDetailsSettings(context)
        }
    }

    fun requestUsageStatsPermission(context: Context) {
        Log.d(TAG, "请求使用情况访问权限")
        openUsageAccessSettings(context)
    }
}
