package com.oblatia.app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "goals_reward_punishment_users")
data class GoalRewardPunishmentUserEntity(
    @PrimaryKey val catId: Int,
    val dailyGoalMin: Int = 0,
    val goalTimeUnit: String = "",
    val conditionType: Int = 0,
    val rewardText: String = "",
    val rewardNumber: Int = 0,
    val rewardUnit: String = "",
    val rewardTimeUnit: String = "",
    val punishText: String = "",
    val punishNumber: Int = 0,
    val punishUnit: String = "",
    val punishTimeUnit: String = "",
    @ColumnInfo(name = "updateTime") val updatedAt: Long = System.currentTimeMillis()
)
