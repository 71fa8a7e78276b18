/*
 * Stores timer sessions per category. It inserts and updates them, finds the recent one on a date
 * or the active one, and prunes rows before a date.
 */
package com.oblatia.app.data.dao

import androidx.room.Dao
import com.oblatia.app.data.entity.TimerSessionUserEntity

@Dao
interface TimerSessionUserDao {
    suspend fun insert(session: TimerSessionUserEntity): Long
    suspend fun update(session: TimerSessionUserEntity)
    suspend fun findRecent(catId: Int, date: String): TimerSessionUserEntity?
    suspend fun findActive(catId: Int): TimerSessionUserEntity?
    suspend fun getAll(): List<TimerSessionUserEntity>
    suspend fun deleteBefore(date: String)
}
