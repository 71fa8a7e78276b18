/*
 * Declares the queries over per-day usage rows, which are addressed by a date string, a category
 * id and an isOffline flag passed as an Int. Reads return row lists, a nullable total, a nullable
 * existence flag or hourly totals.
 */
package com.oblatia.app.data.dao

import androidx.room.Dao
import app.data.impl.HourlyUsageData
import com.oblatia.app.data.entity.DailyUsageUserEntity

@Dao
interface DailyUsageDao {
    suspend fun deleteByDate(date: String?)
    suspend fun getUsageByDate(date: String?): List<DailyUsageUserEntity>
    suspend fun getTotalDurationSec(catId: Int, isOffline: Int, date: String?): Int?
    suspend fun getUsagesForCategory(catId: Int, isOffline: Int, date: String): List<DailyUsageUserEntity>
    suspend fun getRecentUsages(): List<DailyUsageUserEntity>
    suspend fun getDatesWithLongUsage(): List<String>
    suspend fun getSlotUsagesForDate(date: String?): List<DailyUsageUserEntity>
    suspend fun insertUsage(usage: DailyUsageUserEntity)
    suspend fun deleteAllUsages()
    suspend fun hasUsageForCategory(catId: Int, date: String?): Boolean?
    suspend fun resetUsages()
    suspend fun getHourlyTotals(catId: Int, isOffline: Int, date: String?): List<HourlyUsageData>

    /**
     * The nullable total from getTotalDurationSec is passed on unchanged, so a null is not turned
     * into 0 here.
     */
    suspend fun getTotalUsageSeconds(catId: Int, isOffline: Int, date: String): Int? = getTotalDurationSec(catId, isOffline, date)
    suspend fun deleteAll() = deleteAllUsages()
}
