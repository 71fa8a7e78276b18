/*
 * Foreground service that times offline activity for one category and stores it through the
 * timer-session repository. Companion helpers send START, PAUSE, RESUME and STOP intents, and
 * onStartCommand applies them to shared state on the main dispatcher. START reuses or creates a
 * session and starts a loop that writes elapsed seconds each minute. PAUSE freezes the total and
 * RESUME restarts the clock. STOP writes the final total, stops the service and triggers
 * aggregation.
 */
package com.oblatia.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import app.data.repository.TimerSessionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 线下计时前台服务：在 timer_sessions_users 中维护当前分类的计时会话
 */
class OfflineTimerService : Hilt_OfflineTimerService() {
    lateinit var timerSessionRepository: TimerSessionRepository

    // 状态只在主线程读写
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * The per-minute write loop: replaced on each START and cancelled in finishTimer.
     */
    private var tickJob: Job? = null
    /**
     * -1 means no active timer, and tick and finishTimer return early then.
     */
    private var categoryId = -1
    /**
     * Wall-clock start of the current running stretch; it is read only while not paused.
     */
    private var startedAt = 0L
    /**
     * Milliseconds accumulated before the current stretch, seeded from the session's stored
     * duration at START.
     */
    private var elapsedMs = 0L
    private var paused = false

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * A null intent or an unknown action does nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> {
                // startTimer starts the service with startForegroundService, which requires
                // startForeground soon after, so it is called before the session load. A missing
                // name shows an empty text.
                startForeground(NOTIFICATION_ID, buildNotification(intent.getStringExtra(EXTRA_CATEGORY_NAME) ?: ""))
                // A missing id gives -1, the same value used as the no-timer marker.
                val id = intent.getIntExtra(EXTRA_CATEGORY_ID, -1)
                serviceScope.launch { startSession(id) }
            }
            // Folds the running stretch into elapsedMs, then writes once so the stored duration
            // matches. For example, 120000 ms plus 30000 ms since startedAt gives 150000 ms,
            // stored as 150 s.
            ACTION_PAUSE -> if (categoryId != -1 && !paused) {
                elapsedMs += System.currentTimeMillis() - startedAt
                paused = true
                serviceScope.launch { tick() }
            }
            // Only the clock restarts, because elapsedMs already holds the time before the pause.
            ACTION_RESUME -> if (paused) {
                startedAt = System.currentTimeMillis()
                paused = false
            }
            // The service stops only after finishTimer's writes complete.
            ACTION_STOP -> serviceScope.launch {
                finishTimer()
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
        }
        // The system does not restart the service after killing it.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Cancels the tick loop and any pending launched writes.
        serviceScope.cancel()
        super.onDestroy()
    }

    /** 延续10秒内结束的会话或新建会话，之后每分钟写入一次时长 */
    suspend fun startSession(id: Int) {
        // Cancels any loop from an earlier START so that only one loop writes.
        tickJob?.cancel()
        categoryId = id
        startedAt = System.currentTimeMillis()
        paused = false
        // The returned session's stored duration seeds elapsedMs, so a continued session keeps its
        // earlier total.
        val session = timerSessionRepository.mergeOrCreateRecentSession(id)
        elapsedMs = session.durationSec * 1000L
        tickJob = serviceScope.launch {
            // The first write comes one interval after start, not immediately.
            while (isActive) {
                delay(TICK_INTERVAL_MS)
                tick()
            }
        }
        Log.d(TAG, "计时开始: 分类=$id, 会话=${session.id}")
    }

    /**
     * Adds the running stretch only when not paused. For example, elapsedMs 150000 plus 45500
     * running gives 195 s, since integer division drops the 500 ms.
     */
    private fun elapsedSec(): Int =
        ((elapsedMs + if (paused) 0 else System.currentTimeMillis() - startedAt) / 1000).toInt()

    /** 写入当前时长；跨天时旧会话结束于前一天末尾，从新会话重新计时 */
    suspend fun tick() {
        if (categoryId == -1) return
        // When finishSessionOnDay returns false, counting restarts at zero from now, so later
        // writes measure only time since then.
        if (!timerSessionRepository.finishSessionOnDay(categoryId, elapsedSec())) {
            startedAt = System.currentTimeMillis()
            elapsedMs = 0
        }
    }

    /** 以累计时长结束会话，并请求数据聚合 */
    suspend fun finishTimer() {
        // Cancelled first, so the loop writes nothing after the final total.
        tickJob?.cancel()
        if (categoryId == -1) return
        // If the final write returns false, endSessionNow closes the session instead.
        if (!timerSessionRepository.finishSessionOnDay(categoryId, elapsedSec())) {
            timerSessionRepository.endSessionNow(categoryId)
        }
        Log.d(TAG, "计时结束: 分类=$categoryId, ${elapsedSec()}秒")
        // Reset before aggregation so that later PAUSE, tick or finish calls do nothing.
        categoryId = -1
        DataAggregationService.triggerAggregation(this)
    }

    private fun buildNotification(categoryName: String): Notification {
        // Creating a channel whose id already exists does not add a second one, so this can run on
        // every START.
        val manager = getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "线下计时", NotificationManager.IMPORTANCE_LOW))
        return Notification.Builder(this, CHANNEL_ID)
            .setContentTitle("线下计时中")
            .setContentText(categoryName)
            .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            .setOngoing(true)
            .build()
    }

    companion object {
        private const val TAG = "OfflineTimerService"
        private const val CHANNEL_ID = "offline_timer"
        private const val NOTIFICATION_ID = 1001
        /**
         * 60000 ms, so while running the stored duration lags the live count by under a minute.
         */
        private const val TICK_INTERVAL_MS = 60_000L
        const val ACTION_START = "com.oblatia.app.START_TIMER"
        const val ACTION_PAUSE = "com.oblatia.app.PAUSE_TIMER"
        const val ACTION_RESUME = "com.oblatia.app.RESUME_TIMER"
        const val ACTION_STOP = "com.oblatia.app.STOP_TIMER"
        const val EXTRA_CATEGORY_ID = "category_id"
        const val EXTRA_CATEGORY_NAME = "category_name"
        const val EXTRA_SESSION_ID = "session_id"

        /**
         * Any exception from startService is logged and swallowed.
         */
        private fun send(context: Context, intent: Intent) {
            try {
                context.startService(intent)
            } catch (e: Exception) {
                Log.e(TAG, "启动计时服务失败", e)
            }
        }

        @JvmStatic
        fun startTimer(context: Context, categoryId: Int, categoryName: String, sessionId: Int) {
            val intent = Intent(context, OfflineTimerService::class.java).setAction(ACTION_START)
                .putExtra(EXTRA_CATEGORY_ID, categoryId)
                .putExtra(EXTRA_CATEGORY_NAME, categoryName)
                .putExtra(EXTRA_SESSION_ID, sessionId)
            // Unlike send, this has no try/catch, so exceptions from startForegroundService reach
            // the caller.
            context.startForegroundService(intent)
        }

        @JvmStatic
        fun pauseTimer(context: Context) = send(context, Intent(context, OfflineTimerService::class.java).setAction(ACTION_PAUSE))

        @JvmStatic
        fun resumeTimer(context: Context) = send(context, Intent(context, OfflineTimerService::class.java).setAction(ACTION_RESUME))

        @JvmStatic
        fun stopTimer(context: Context) = send(context, Intent(context, OfflineTimerService::class.java).setAction(ACTION_STOP))
    }
}
