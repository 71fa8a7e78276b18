/*
 * Maps an integer action code to a permission-related operation. Code 0 is a query: invoke returns
 * whether usage stats access is granted. Every other code goes through performAction and returns
 * Unit. That either starts the usage stats collector service or opens a settings screen, and codes
 * with no case of their own fall through to battery optimization settings.
 */
package app.nav.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import com.oblatia.app.service.UsageStatsCollectorService
import com.oblatia.app.utils.PermissionUtils
import com.oblatia.app.utils.UsageStatsPermissionHelper

class PermissionActionLambda(
    private val context: Context,
    private val action: Int,
) : Function0<Any?> {

    /**
     * Returning Any? lets code 0 yield a Boolean while the other codes yield Unit, so callers must
     * cast according to the code they passed.
     */
    override fun invoke(): Any? {
        when (action) {
            0 -> return UsageStatsPermissionHelper.isGranted(context)
            else -> {
                performAction()
                return Unit
            }
        }
    }

    fun performAction() {
        val context = context
        when (action) {
            1 -> {
                context.startService(
                    Intent(context, UsageStatsCollectorService::class.java).apply {
                        // Only the intent action is set, to pull_events; no extras are attached.
                        this.action = "pull_events"
                    }
                )
            }
            // Codes 2 and 3 lead to the same screen, and so do codes 4 and 5.
            2 -> UsageStatsPermissionHelper.openUsageAccessSettings(context)
            3 -> UsageStatsPermissionHelper.openUsageAccessSettings(context)
            4 -> PermissionUtils.openAppDetailsSettings(context)
            5 -> PermissionUtils.openAppDetailsSettings(context)
            6 -> PermissionUtils.openBatteryOptimizationSettings(context)
            7 -> PermissionUtils.openAutoStartSettings(context)
            8 -> {
            val packageName = context.packageName
            Log.d("PermissionUtils", "\u901a\u77e5\u6743\u9650 - \u5305\u540d: $packageName")
            // The SDK level is read once and reused by the fallback, so both attempts pick the
            // same form of intent.
            val sdkInt = Build.VERSION.SDK_INT
            // On API 26 and above, the intent opens the app's notification settings and names the
            // package in the APP_PACKAGE extra. Below that, it opens the app details page with a
            // package URI.
            val intent = if (sdkInt >= 26) {
                Intent().apply {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra("android.provider.extra.APP_PACKAGE", packageName)
                }
            } else {
                Intent().apply {
                    action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    data = Uri.fromParts("package", packageName, null)
                }
            }
            if (!PermissionUtils.tryStartSettingsActivity(context, intent, "\u901a\u77e5\u6743\u9650\u8bbe\u7f6e")) {
                // Fallback: start the settings page directly, or the app details page if that fails too
                try {
                    val fallbackIntent = if (sdkInt >= 26) {
                        Intent().apply {
                            action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                        }
                    } else {
                        Intent().apply {
                            action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            data = Uri.fromParts("package", context.packageName, null)
                        }
                    }.apply { flags = 268435456 }
                    context.startActivity(fallbackIntent)
                    Log.d("PermissionUtils", "\u5df2\u8df3\u8f6c\u5230\u901a\u77e5\u6743\u9650\u8bbe\u7f6e\u9875\u9762")
                } catch (e: Exception) {
                    Log.w(
                        "PermissionUtils",
                        "\u65e0\u6cd5\u6253\u5f00\u901a\u77e5\u6743\u9650\u8bbe\u7f6e\u9875\u9762: ${e.message}"
                    )
                    PermissionUtils.openAppDetailsSettings(context)
                }
            }
            }
            // Code 9 opens overlay settings. Any code without its own case, negative ones
            // included, opens battery optimization settings just like code 6.
            9 -> PermissionUtils.openOverlaySettings(context)
            else -> PermissionUtils.openBatteryOptimizationSettings(context)
        }
    }
}
