/*
 * Holds per-category weekly reward and punishment records, found by category id plus a weekStart
 * string, listed, replaced row by row or wiped together.
 */
package com.oblatia.app.data.dao

import androidx.room.Dao
import com.oblatia.app.data.entity.RewardPunishmentWeekUserEntity

@Dao
interface RewardPunishmentWeekUserDao {
    suspend fun getAll(): List<RewardPunishmentWeekUserEntity>
    suspend fun deleteAll()
    suspend fun getByCatAndWeek(catId: Int, weekStart: String): RewardPunishmentWeekUserEntity?
    /** Inserts or replaces the row. */
    suspend fun update(entity: RewardPunishmentWeekUserEntity)
}
