/*
 * Reads and updates per-day reward and punishment records keyed by category and date. A set of
 * forwarding aliases takes a non-null date where the underlying queries accept null.
 */
package com.oblatia.app.data.dao

import androidx.room.Dao
import com.oblatia.app.data.entity.RewardPunishmentUserEntity

@Dao
interface RewardPunishmentUserDao {
    suspend fun getAllRewards(): List<RewardPunishmentUserEntity>
    suspend fun getRewardByCategoryAndDate(catId: Int, date: String?): RewardPunishmentUserEntity?
    suspend fun updatePunishCompletion(catId: Int, date: String, done: Int, percent: Int)
    suspend fun getReward(catId: Int, date: String?): RewardPunishmentUserEntity?
    suspend fun insertOrUpdate(reward: RewardPunishmentUserEntity)
    suspend fun getRewardsByDate(date: String?): List<RewardPunishmentUserEntity>
    suspend fun updateRewardCompletion(catId: Int, date: String, done: Int, percent: Int)

    suspend fun getAll() = getAllRewards()
    suspend fun getRecord(categoryId: Int, date: String) = getReward(categoryId, date)
    suspend fun getRewardRecord(categoryId: Int, date: String) = getReward(categoryId, date)
    suspend fun getRecordByCategoryAndDate(categoryId: Int, date: String) = getRewardByCategoryAndDate(categoryId, date)
    /**
     * The argument order differs: this wrapper takes percent before done and swaps them, so
     * updateRewardStatus(3, date, 80, 1) calls updateRewardCompletion(3, date, 1, 80).
     */
    suspend fun updateRewardStatus(categoryId: Int, date: String, percent: Int, done: Int) =
        updateRewardCompletion(categoryId, date, done, percent)
    /**
     * Same swap as above, but this one forwards to updatePunishCompletion, so it reaches the
     * punishment-completion query rather than the reward one.
     */
    suspend fun updateRecord(categoryId: Int, date: String, percent: Int, done: Int) =
        updatePunishCompletion(categoryId, date, done, percent)
}
