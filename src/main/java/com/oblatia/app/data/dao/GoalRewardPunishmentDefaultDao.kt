/*
 * Reads and updates the default goal, reward and punishment rows, either once through getAll or
 * continuously through the observeAll Flow.
 */
package com.oblatia.app.data.dao

import androidx.room.Dao
import com.oblatia.app.data.entity.GoalRewardPunishmentDefaultEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface GoalRewardPunishmentDefaultDao {
    suspend fun getAll(): List<GoalRewardPunishmentDefaultEntity>
    suspend fun update(entity: GoalRewardPunishmentDefaultEntity)
    fun observeAll(): Flow<List<GoalRewardPunishmentDefaultEntity>>
}
