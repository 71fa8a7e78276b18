/*
 * On screen on or off, schedules a request for the usage collector service to pull events, but
 * only when that service is already running. Scheduling happens on a main-thread scope owned by
 * this receiver instance.
 */
package com.oblatia.app.receiver

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.sync.PullEventsDelayLambda
import com.oblatia.app.service.UsageStatsCollectorService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 亮屏/灭屏时（1秒后）让采集服务拉取使用事件；1秒内再次变化则只拉取一次
 */
class ScreenStateReceiver : BroadcastReceiver() {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ReceiverEntryPoint

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var pullJob: Job? = null

    override fun onReceive(context: Context, intent: Intent) {
        // Screen on/off broadcasts are delivered only to receivers registered in code, so this
        // receiver must be registered at runtime.
        if (intent.action != Intent.ACTION_SCREEN_ON && intent.action != Intent.ACTION_SCREEN_OFF) return
        Log.d(TAG, "屏幕状态: ${intent.action}")
        pullJob?.cancel()
        val appContext = context.applicationContext
        // The application context is captured because the receiver's own context is valid only
        // during onReceive.
        pullJob = scope.launch { PullEventsDelayLambda(this@ScreenStateReceiver, appContext)(this) }
    }

    fun pullEventsIfServiceRunning(context: Context) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // getRunningServices is deprecated but still reports the caller's own services, which is
        // enough to find the collector.
        @Suppress("DEPRECATION")
        val running = am.getRunningServices(Int.MAX_VALUE).any { it.service.className == UsageStatsCollectorService::class.java.name }
        if (running) {
            // startService is guarded so a screen change never starts a stopped collector. The
            // action asks a running collector to pull events.
            context.startService(Intent(context, UsageStatsCollectorService::class.java).setAction("pull_events"))
        }
    }

    companion object {
        private const val TAG = "ScreenStateReceiver"
    }
}
