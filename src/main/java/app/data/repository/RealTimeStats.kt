package app.data.repository

/** 使用数据采集器的实时统计（SessionRepository.syncUsageFromSystem 更新，采集服务记录错误） */
data class RealTimeStats(
    val currentForegroundApp: String? = null,
    val accumulatedUsageTime: Long = 0L, // 今日已结束会话的总时长（毫秒）
    val isScreenOn: Boolean = false,
    val totalEventsProcessed: Long = 0L,
    val eventsPerSecond: Double = 0.0,
    val retryQueueSize: Int = 0,
    val lastErrorMessage: String? = null
)
