/*
 * Room DAO for recorded app-usage sessions: queries by date, package, category and time range,
 * inserts, and updates to a session's times. The default methods at the end give shorter names to
 * these queries. Some alias names differ from what they forward to, so check the target before
 * using one.
 */
package com.oblatia.app.data.dao

import androidx.room.Dao
import com.oblatia.app.data.entity.AppSessionUserEntity

@Dao
interface AppSessionUserDao {
    suspend fun getSessionCount(): Int
    suspend fun getDistinctDates(): List<String>
    suspend fun getSessionsByDate(date: String?): List<AppSessionUserEntity>
    suspend fun deleteSessionsByPkg(pkgName: String)
    suspend fun deleteSession(id: Int)
    suspend fun getAllSessions(): List<AppSessionUserEntity>
    /**
     * Package and date are nullable, and the result is one session or null.
     */
    suspend fun findOverlappingSession(pkgName: String?, date: String?, startTime: Long, endTime: Long): AppSessionUserEntity?
    suspend fun hasSessionByCategoryAndDate(catId: Int, date: String?): Boolean
    suspend fun getSessionsByPkg(pkgName: String?): List<AppSessionUserEntity>
    /**
     * Returns at most one session, or null.
     */
    suspend fun findLastSessionEndedBetween(pkgName: String?, minEndTime: Long, maxEndTime: Long): AppSessionUserEntity?
    suspend fun insertTimeRecord(record: AppSessionUserEntity)
    suspend fun updateSessionTimes(id: Int, startTime: Long, endTime: Long, durationSec: Int, updateTime: Long)
    suspend fun getSessionsByCategoryAndDate(catId: Int, date: String?): List<AppSessionUserEntity>
    suspend fun insertTimeRecords(records: List<AppSessionUserEntity>)
    /**
     * Unlike updateSessionEnd, this also sets the update time.
     */
    suspend fun updateSessionEndAndTime(id: Int, endTime: Long, durationSec: Int, updateTime: Long)
    /** Deletes the sessions dated before [date]. */
    suspend fun deleteSessionsByDate(date: String)
    suspend fun getSessionsSince(date: String): List<AppSessionUserEntity>
    suspend fun getSession(pkgName: String?, date: String?, startTime: Long): AppSessionUserEntity?
    suspend fun update(record: AppSessionUserEntity)
    suspend fun updateSessionEnd(id: Int, endTime: Long, durationSec: Int)

    suspend fun getAll(): List<AppSessionUserEntity> = getAllSessions()
    suspend fun getByDate(date: String): List<AppSessionUserEntity> = getSessionsByDate(date)
    /**
     * Alias of deleteSessionsByDate, so the given date's own sessions are kept.
     */
    suspend fun deleteBefore(date: String) = deleteSessionsByDate(date)
    suspend fun deleteForPackage(pkgName: String) = deleteSessionsByPkg(pkgName)
    suspend fun deleteUser(id: Int) = deleteSession(id)
    /**
     * Sets end, duration and update time; the start time is left as stored.
     */
    suspend fun closeOpenSession(id: Int, endTime: Long, durationSec: Int, updateTime: Long) =
        updateSessionEndAndTime(id, endTime, durationSec, updateTime)
    /**
     * Forwards to updateSessionTimes, so it changes the times of the existing row with the given
     * id.
     */
    suspend fun insertSession(id: Int, startTime: Long, endTime: Long, durationSec: Int, updateTime: Long) =
        updateSessionTimes(id, startTime, endTime, durationSec, updateTime)
}
