/*
 * Repairs one day of session data when the validator reports it invalid. It groups the day's
 * sessions by package, adds any missing app record, merges overlapping sessions and corrects end
 * times and durations. It then validates again and returns the change counts with the issues left.
 * generateReport turns that result into text.
 */
package com.oblatia.app.service

import app.data.repository.SessionRepository
import com.oblatia.app.utils.UsageDataValidator

/**
 * 修复一天的使用数据：时长、重叠会话、缺失的应用信息
 */
class DataRepairService(
    private val usageDataValidator: UsageDataValidator,
    private val sessionRepository: SessionRepository
) {
    /**
     * The three counts cover only this run's writes, and remainingIssues comes from the second
     * validation.
     */
    data class DataRepairResult(
        val date: String,
        val fixedDurations: Int,
        val mergedSessions: Int,
        val createdApps: Int,
        val remainingIssues: List<String>
    )

    suspend fun repairDate(date: String): DataRepairResult {
        val dao = sessionRepository.userSessionDao
        val now = System.currentTimeMillis()
        var fixed = 0
        var merged = 0
        var created = 0
        /**
         * A valid date returns at once with zero counts and no issues, and nothing is written.
         */
        if (usageDataValidator.validateDate(date).isValid) return DataRepairResult(date, 0, 0, 0, emptyList())
        for ((pkg, list) in dao.getSessionsByDate(date).groupBy { it.pkgName }) {
            if (sessionRepository.appInfoDao.findByPackage(pkg) == null) {
                // createDefaultCategory runs first, and its result goes to createAppInfo. The
                // record is inserted and counted only when createAppInfo returns non-null.
                sessionRepository.createAppInfo(pkg, sessionRepository.createDefaultCategory(pkg))?.let {
                    sessionRepository.appInfoDao.insert(it); created++
                }
            }
            var kept: com.oblatia.app.data.entity.AppSessionUserEntity? = null
            // Sessions are sorted by start so that each is compared with the last kept one. For
            // example, kept 0–1800000 ms and next 1200000–2700000 ms overlap, so the kept session
            // becomes 0–2700000 (2700 s) and the later row is deleted.
            for (s in list.sortedBy { it.startTime }) {
                val prev = kept
                // The comparison is strict: a session starting exactly at the kept end is not
                // merged.
                if (prev != null && s.startTime < prev.endTime) {
                    // 重叠会话并入前一条
                    val end = maxOf(prev.endTime, s.endTime)
                    // The duration is recomputed from the kept start rather than summed, so the
                    // overlapping time counts once.
                    kept = prev.copy(endTime = end, durationSec = ((end - prev.startTime) / 1000).toInt())
                    dao.updateSessionTimes(prev.id, prev.startTime, end, kept.durationSec, now)
                    dao.deleteSession(s.id)
                    merged++
                    continue
                }
                // An end before its start is raised to the start, giving 0 s. For example, start
                // 5000 and end 3000 become end 5000 with duration 0.
                val end = maxOf(s.startTime, s.endTime)
                val duration = ((end - s.startTime) / 1000).toInt()
                // A write happens only when the end or the stored duration differs. Integer
                // division truncates, so 1999 ms counts as 1 s.
                if (end != s.endTime || duration != s.durationSec) {
                    dao.updateSessionTimes(s.id, s.startTime, end, duration, now)
                    fixed++
                }
                // kept holds the corrected values, so a later overlap merges against them.
                kept = s.copy(endTime = end, durationSec = duration)
            }
        }
        return DataRepairResult(date, fixed, merged, created, usageDataValidator.validateDate(date).issues)
    }

    /**
     * The report gives the number of remaining issues, not their text.
     */
    fun generateReport(result: DataRepairResult): String =
        "日期: ${result.date}\n修复时长: ${result.fixedDurations}\n合并重叠会话: ${result.mergedSessions}\n" +
            "补建应用信息: ${result.createdApps}\n剩余问题: ${result.remainingIssues.size}"
}
