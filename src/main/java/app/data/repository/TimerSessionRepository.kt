/*
 * Keeps per-category user timer sessions in TimerSessionUserDao, each tagged with a yyyy-MM-dd day
 * string in the default locale and time zone. New sessions start as zero-length "线下活动" offline
 * records. Reopening a category within ten seconds of its last session's end extends that session
 * instead of creating one. Finishing writes the end time and duration. If an active session's date
 * is no longer today, finishSessionOnDay cuts it off at the last millisecond of the previous day
 * and opens a fresh offline session at the same timestamp. Listing and old-session cleanup are
 * handed to lambda classes that receive this repository.
 */
package app.data.repository

import com.oblatia.app.data.dao.AppCategoryDao
import com.oblatia.app.data.dao.TimerSessionDefaultDao
import com.oblatia.app.data.dao.TimerSessionUserDao
import com.oblatia.app.data.entity.TimerSessionUserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 计时器仓库
 */
class TimerSessionRepository(
    private val defaultSessionDao: TimerSessionDefaultDao,
    val userSessionDao: TimerSessionUserDao,
    val categoryDao: AppCategoryDao
) {
    /**
     * Session dates and getToday() both come from this formatter, so date equality checks depend
     * on it staying the same pattern.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    fun getToday(): String = dateFormat.format(Date())

    /**
     * 会话跨天转换：将当前有效会话结束于前一天末尾 → 新建一条"线下活动"会话（使用同一时间戳）
     */
    suspend fun closeSessionAtDayEnd(currentSession: TimerSessionUserEntity, timestamp: Long) {
        // Steps back one calendar day from timestamp and pins the time to 23:59:59.999. For
        // example, 00:05 on the 11th gives the 10th at 23:59:59.999. The day comes from timestamp,
        // not from the session's own date.
        val endOfYesterday = Calendar.getInstance().apply {
            timeInMillis = timestamp
            add(Calendar.DAY_OF_MONTH, -1)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis

        // Duration is recomputed in whole seconds from the session start to that cut-off, while
        // updateTime records when the change happened.
        val updatedSession = currentSession.copy(
            endTime = endOfYesterday,
            durationSec = ((endOfYesterday - currentSession.startTime) / 1000).toInt(),
            updateTime = timestamp
        )
        userSessionDao.update(updatedSession)

        // The follow-on session starts and ends at timestamp with zero duration, under the same
        // category as the closed one.
        val newSession = TimerSessionUserEntity(
            catId = currentSession.catId,
            programName = "线下活动",
            date = getToday(),
            startTime = timestamp,
            endTime = timestamp,
            durationSec = 0,
            isOffline = 1,
            updateTime = timestamp
        )
        userSessionDao.insert(newSession)
    }

    /**
     * 合并会话到原有会话或创建默认"线下活动"会话
     */
    suspend fun mergeOrCreateRecentSession(categoryId: Int): TimerSessionUserEntity {
        val date = getToday()
        val now = System.currentTimeMillis()
        val recent = userSessionDao.findRecent(categoryId, date)

        // 10 秒内结束的会话直接延续
        return if (recent != null && now - recent.endTime <= 10_000L) {
            // Ended 8 s ago gives 8 000 ≤ 10 000, so the session is extended to now. Ended 11 s
            // ago creates a new session instead. Only endTime and updateTime change.
            val updated = recent.copy(
                endTime = now,
                updateTime = now
            )
            userSessionDao.update(updated)
            updated
        } else {
            val newSession = TimerSessionUserEntity(
                catId = categoryId,
                programName = "线下活动",
                date = date,
                startTime = now,
                endTime = now,
                durationSec = 0,
                isOffline = 1,
                updateTime = now
            )
            // The value insert returns becomes the id of the returned copy, so callers hold an
            // object carrying the stored id.
            val id = userSessionDao.insert(newSession)
            newSession.copy(id = id.toInt())
        }
    }

    /**
     * 结束指定分类的活动会话
     */
    suspend fun finishSession(categoryId: Int, duration: Int): Boolean {
        // Returns false when no active session is found. Otherwise the caller's duration is stored
        // as given, not derived from the timestamps.
        val activeSession = userSessionDao.findActive(categoryId) ?: return false

        val now = System.currentTimeMillis()
        val updated = activeSession.copy(
            endTime = now,
            durationSec = duration,
            updateTime = now
        )
        userSessionDao.update(updated)
        return true
    }

    /**
     * 立即结束指定分类的活动会话
     */
    suspend fun endSessionNow(categoryId: Int): Boolean {
        val activeSession = userSessionDao.findActive(categoryId) ?: return false

        val now = System.currentTimeMillis()
        // Unlike finishSession, this stores the elapsed time from start to now in whole seconds.
        val updated = activeSession.copy(
            endTime = now,
            durationSec = ((now - activeSession.startTime) / 1000).toInt(),
            updateTime = now
        )
        userSessionDao.update(updated)
        return true
    }

    /**
     * 结束会话，跨天时先做会话跨天转换
     */
    suspend fun finishSessionOnDay(categoryId: Int, duration: Int): Boolean {
        val activeSession = userSessionDao.findActive(categoryId) ?: return false

        val now = System.currentTimeMillis()
        val today = getToday()

        // A session whose date string differs from today is split at the day boundary instead of
        // finished. False signals that the requested duration was not written.
        if (activeSession.date != today) {
            closeSessionAtDayEnd(activeSession, now)
            return false
        }

        val updated = activeSession.copy(
            endTime = now,
            durationSec = duration,
            updateTime = now
        )
        userSessionDao.update(updated)
        return true
    }

    suspend fun getAllSessions() = TimerSessionUserQueryLambda(this)()

    /**
     * 清理 [days] 天之前的计时会话
     */
    suspend fun cleanupOldSessions(days: Int) {
        // coroutineScope suspends until everything the cleanup lambda launches in this scope has
        // completed.
        @Suppress("UNCHECKED_CAST")
        coroutineScope { (CleanupOldSessionsLambda(days, this@TimerSessionRepository, null) as suspend CoroutineScope.() -> Any?)(this) }
    }
}
