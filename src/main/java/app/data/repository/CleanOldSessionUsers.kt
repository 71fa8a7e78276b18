/*
 * Deletes session-user rows dated before a cutoff daysToKeep days back, formatted with the owner's
 * dateFormat, and returns Log.i's result rather than a row count.
 */
package app.data.repository

import android.util.Log

class CleanOldSessionUsers(private val owner: SessionRepository, private val daysToKeep: Int) {
    suspend fun clean(): Int {
        val calendar = java.util.Calendar.getInstance()
        calendar.add(java.util.Calendar.DAY_OF_YEAR, -daysToKeep)
        val cutoffDate = owner.dateFormat.format(calendar.time)
        owner.sessionUserDao.deleteBefore(cutoffDate)
        return Log.i("AppSessionRepository", "清理了${cutoffDate}之前的app_sessions_users数据")
    }
}
