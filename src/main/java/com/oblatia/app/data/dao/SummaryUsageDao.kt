/*
 * Stores usage summaries at three granularities: day, week and month. Each has its own insert,
 * lookup by id and list read, plus per-category period queries in plain and with-completion forms.
 * Daily summaries can also be observed as a Flow. The short bodies at the end are aliases over the
 * daily, weekly and monthly reads and the daily delete.
 */
package com.oblatia.app.data.dao

import androidx.room.Dao
import app.data.impl.UsageData
import com.oblatia.app.data.entity.SummaryUsageMonthUserEntity
import com.oblatia.app.data.entity.SummaryUsageUserEntity
import com.oblatia.app.data.entity.SummaryUsageWeekUserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SummaryUsageDao {
    suspend fun insertUser(user: SummaryUsageUserEntity)
    suspend fun insertWeekUser(user: SummaryUsageWeekUserEntity)
    suspend fun insertMonthUser(user: SummaryUsageMonthUserEntity)
    suspend fun getUserById(id: String?): SummaryUsageUserEntity?
    suspend fun getWeekUserById(id: String?): SummaryUsageWeekUserEntity?
    suspend fun getMonthUserById(id: String?): SummaryUsageMonthUserEntity?
    suspend fun getUsersOrderedByUpdate(): List<SummaryUsageUserEntity>
    suspend fun getAllWeekUsers(): List<SummaryUsageWeekUserEntity>
    suspend fun getAllMonthUsers(): List<SummaryUsageMonthUserEntity>
    fun getAllUsersFlow(): Flow<List<SummaryUsageUserEntity>>
    suspend fun getDailyUsagePeriods(catId: Int): List<UsageData>
    suspend fun getWeeklyUsagePeriods(catId: Int): List<UsageData>
    suspend fun getMonthlyUsagePeriods(catId: Int): List<UsageData>
    suspend fun getMonthlyUsagePeriodsWithCompletion(catId: Int): List<UsageData>
    suspend fun getWeeklyUsagePeriodsWithCompletion(catId: Int): List<UsageData>
    suspend fun getDailyUsagePeriodsWithCompletion(catId: Int): List<UsageData>
    suspend fun deleteAllUsers()
    suspend fun deleteAllWeekUsers()
    suspend fun deleteAllMonthUsers()
    /** Deletes the daily rows of the given date. */
    suspend fun deleteUserById(date: String)

    /**
     * getAllDaily returns getUsersOrderedByUpdate's list, keeping that query's ordering.
     */
    suspend fun getAllDaily() = getUsersOrderedByUpdate()
    suspend fun getAllWeekly() = getAllWeekUsers()
    suspend fun getAllMonthly() = getAllMonthUsers()
    /**
     * deleteAll clears only what deleteAllUsers clears; week and month summaries need
     * deleteAllWeekUsers and deleteAllMonthUsers as well.
     */
    suspend fun deleteAll() = deleteAllUsers()
}
