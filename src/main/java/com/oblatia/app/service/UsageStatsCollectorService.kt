package com.oblatia.app.service

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.util.Log
import app.data.repository.SessionRepository
import com.oblatia.app.receiver.AppInstallReceiver
import com.oblatia.app.receiver.ScreenStateReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * 使用统计采集服务：从 UsageStatsManager 读取前台事件，保存为 app_sessions_users 会话
 */
class UsageStatsCollectorService : Hilt_UsageStatsCollectorService() {
    lateinit var appSessionRepository: SessionRepository

    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var screenStateReceiver: ScreenStateReceiver? = null
    private var appInstallReceiver: AppInstallReceiver? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (screenStateReceiver == null) {
            // 亮屏/灭屏和应用安装/卸载广播只能动态注册
            screenStateReceiver = ScreenStateReceiver().also {
                registerReceiver(it, IntentFilter(Intent.ACTION_SCREEN_ON).apply { addAction(Intent.ACTION_SCREEN_OFF) })
            }
            appInstallReceiver = AppInstallReceiver().also {
                registerReceiver(it, IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply { addAction(Intent.ACTION_PACKAGE_REMOVED); addDataScheme("package") })
            }
        }
        Log.d(TAG, "收到指令: ${intent?.action}")
        serviceScope.launch { pullEvents() }
        return START_STICKY
    }

    override fun onDestroy() {
        screenStateReceiver?.let { unregisterReceiver(it) }
        appInstallReceiver?.let { unregisterReceiver(it) }
        serviceScope.cancel()
        super.onDestroy()
    }

    /** 拉取上次拉取以来（至少从今天零点起，首次从本月一日或 14 天前起）的事件，保存后触发聚合 */
    suspend fun pullEvents(): Int = try {
        val count = collect(this, appSessionRepository)
        DataAggregationService.triggerAggregation(this)
        count
    } catch (e: Exception) {
        Log.e(TAG, "拉取使用事件失败", e)
        appSessionRepository.realTimeStats.update { it.copy(lastErrorMessage = e.message ?: e.toString()) }
        0
    }

    companion object {
        private const val TAG = "UsageStatsCollector"
        private const val PREFS = "usage_stats_collector"
        private const val KEY_LAST_PULL = "last_pull_time"

        // 重复拉取同一时段是安全的：同一应用重叠的会话会被合并
        suspend fun collect(context: Context, repository: SessionRepository): Int {
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val now = System.currentTimeMillis()
            val startOfToday = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            // 首次拉取从本月一日和 14 天前中较早的一天起：统计页的本月与 15 天折线图、首页的昨日与本周都有数据
            val firstPull = Calendar.getInstance().apply { timeInMillis = startOfToday; add(Calendar.DAY_OF_MONTH, -14) }.timeInMillis
            val monthStart = Calendar.getInstance().apply { timeInMillis = startOfToday; set(Calendar.DAY_OF_MONTH, 1) }.timeInMillis
            val from = minOf(prefs.getLong(KEY_LAST_PULL, minOf(firstPull, monthStart)), startOfToday)
            val count = repository.syncUsageFromSystem(from, now)
            // 没读到使用记录（如尚未授予使用情况访问权限）时不记这次拉取，之后的首次拉取仍从上面的起点开始
            if (count > 0) prefs.edit().putLong(KEY_LAST_PULL, now).apply()
            Log.d(TAG, "已同步 $count 段使用记录")
            return count
        }
    }
}
