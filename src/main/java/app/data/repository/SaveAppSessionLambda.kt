/*
 * Saves one app usage session, given a package name and start and end timestamps in milliseconds,
 * through a SessionRepository. On invoke it drops packages the repository filters and sessions
 * shorter than two whole seconds. It then makes sure an app info record exists, creating a default
 * category and record when the lookup returns null. Finally it passes the session to either the
 * cross-day or the same-day save, depending on whether the two timestamps format to different
 * dates.
 */
package app.data.repository

import android.util.Log
import java.util.Date

/**
 * 保存应用会话
 */
class SaveAppSessionLambda(
    private val repository: SessionRepository,
    private val packageName: String,
    private val endTime: Long,
    private val startTime: Long
) {
    suspend operator fun invoke() {
        // Integer division truncates to whole seconds, so 1 999 ms gives 1 and the session is
        // dropped by the check below.
        val duration = ((endTime - startTime) / 1000).toInt()

            // 1. 过滤不需要记录的应用
            if (repository.shouldFilter(packageName)) {
                Log.d("AppSessionRepository", "过滤应用会话: $packageName")
                return
            }

            // 2. 过滤少于 2 秒的会话
            if (duration < 2) {
                Log.d("AppSessionRepository", "会话过短被过滤: $packageName, 时长:${duration}秒 < 2秒")
                return
            }

            // 获取应用信息，如果不存在则自动创建
            var appInfo = repository.appInfoDao.findByPackage(packageName)
            // A missing app info record does not stop the save; a category and a record are
            // created so the session can still be stored.
            if (appInfo == null) {
                Log.w("AppSessionRepository", "应用信息不存在，尝试自动创建: $packageName")
                try {
                    // 查找或创建默认分类
                    val categoryId = repository.createDefaultCategory(packageName)
                    // If createAppInfo returns null, the run branch logs and returns, and the
                    // session is not saved.
                    repository.createAppInfo(packageName, categoryId)?.let {
                        repository.appInfoDao.insert(it)
                        appInfo = it
                        Log.d("AppSessionRepository", "自动创建应用信息成功: $packageName -> categoryId=$categoryId")
                    } ?: run {
                        Log.e("AppSessionRepository", "无法获取或创建应用信息，会话数据丢失: $packageName")
                        return
                    }
                } catch (e: Exception) {
                    // Any exception while creating the category or record also drops this session,
                    // after logging it.
                    Log.e("AppSessionRepository", "自动创建应用信息失败: $packageName", e)
                    return
                }
            }

            // Both ends are turned into day strings by the repository's formatter, so the
            // comparison below is by calendar date, not by elapsed time.
            val startDays = repository.dateFormat.format(Date(startTime))
            val endDays = repository.dateFormat.format(Date(endTime))
            // The appInfo!! assertions below hold because every path that leaves appInfo null has
            // already returned.
            if (startDays != endDays) {
                // 跨天会话拆分
                repository.saveSpanningSession(
                    appInfo = appInfo!!,
                    packageName = packageName,
                    currTime = startTime,
                    targetTime = endTime,
                    totalDuration = duration,
                    startDate = startDays,
                    endDate = endDays
                )
            } else {
                // 同一天内的会话
                repository.saveSameDaySession(
                    appInfo = appInfo!!,
                    packageName = packageName,
                    currTime = startTime,
                    targetTime = endTime,
                    date = startDays
                )
            }
    }
}
