package com.oblatia.app.utils

import app.data.repository.SessionRepository
import app.data.repository.TimerSessionRepository

/**
 * 旧数据清理：过期的应用会话、计时会话和系统应用会话
 */
class DataCleanupManager(
    private val sessionRepository: SessionRepository,
    private val timerSessionRepository: TimerSessionRepository
) {
    suspend fun performCleanup(daysToKeep: Int = 90) {
        sessionRepository.cleanOldSessions(daysToKeep)
        timerSessionRepository.cleanupOldSessions(daysToKeep)
        sessionRepository.clearSystemAppSessions()
    }
}
