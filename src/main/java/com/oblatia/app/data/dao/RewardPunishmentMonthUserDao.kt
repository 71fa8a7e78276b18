/*
 * Holds per-category monthly reward and punishment records, found by category id plus a yearMonth
 * string, listed, replaced row by row or wiped together.
 */
package com.oblatia.app.data.dao

import androidx.room.Dao
import com.oblatia.app.data.entity.RewardPunishmentMonthUserEntity

@Dao
interface RewardPunishmentMonthUserDao {
    suspend fun getAll(): List<RewardPunishmentMonthUserEntity>
    suspend fun deleteAll()
    /** Inserts or replaces the row. */
    suspend fun update(entity: RewardPunishmentMonthUserEntity)
    suspend fun findByCategoryAndMonth(catId: Int, yearMonth: String): RewardPunishmentMonthUserEntity?
}
