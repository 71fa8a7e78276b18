package app.ui.screens

import android.app.ActivityManager
import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Security
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.oblatia.app.service.UsageStatsCollectorService

object OffTimeComposeUtils {
    /** 整数字号（sp） */
    fun packIntAsUnit(value: Int): TextUnit = value.sp

    /** 权限已授予提示的盾牌图标 */
    fun getSecurityIcon(): ImageVector = Icons.Filled.Security

    fun readBoolean(state: State<Boolean>): Boolean = state.value

    /** 使用统计收集服务是否正在运行 */
    @Suppress("DEPRECATION")
    fun isUsageStatsServiceRunning(context: Context): Boolean =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningServices(Int.MAX_VALUE)
            .any { it.service.className == UsageStatsCollectorService::class.java.name }
}
