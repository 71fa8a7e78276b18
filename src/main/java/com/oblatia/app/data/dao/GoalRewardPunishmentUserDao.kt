/*
 * Manages the user's goal, reward and punishment rows per category. The rows can be observed as a
 * Flow, read all at once or by category, filtered by update day, inserted singly or in bulk,
 * updated, counted and deleted by category.
 */
package com.oblatia.app.data.dao

import androidx.room.Dao
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface GoalRewardPunishmentUserDao {
    fun observeGoals(): Flow<List<GoalRewardPunishmentUserEntity>>
    /** Rows updated on the given UTC day ("yyyy-MM-dd"). */
    suspend fun getUpdatedOnDate(date: String): List<GoalRewardPunishmentUserEntity>
    suspend fun deleteByCategoryId(catId: Int)
    suspend fun update(entity: GoalRewardPunishmentUserEntity)
    suspend fun insert(entity: GoalRewardPunishmentUserEntity): Long
    suspend fun getAll(): List<GoalRewardPunishmentUserEntity>
    suspend fun insertAll(entities: List<GoalRewardPunishmentUserEntity>)
    suspend fun count(): Int?
    suspend fun getByCategoryId(catId: Int): GoalRewardPunishmentUserEntity?

    suspend fun getGoalByCategoryId(catId: Int) = getByCategoryId(catId)
    /**
     * getGoalByCategoryId, getUserGoalByCategoryId and getByCategory are aliases that return
     * getByCategoryId's nullable row as is.
     */
    suspend fun getUserGoalByCategoryId(catId: Int) = getByCategoryId(catId)
    suspend fun getByCategory(catId: Int) = getByCategoryId(catId)
}
