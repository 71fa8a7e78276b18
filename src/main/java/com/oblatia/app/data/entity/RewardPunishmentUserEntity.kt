/*
 * Daily reward/punishment state per category, with id date_catId. The aggregation pass sets
 * isGoalMet and copies any existing row, so rewardDone, punishDone and the percentages survive
 * re-aggregation.
 */
package com.oblatia.app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "reward_punishment_user")
data class RewardPunishmentUserEntity(
    @PrimaryKey val id: String,
    val date: String = "",
    val catId: Int = 0,
    val isGoalMet: Int = 0,
    val rewardDone: Int = 0,
    val punishDone: Int = 0,
    val rewardCompletionPercent: Int = 0,
    val punishCompletionPercent: Int = 0,
    val updateTime: Long = System.currentTimeMillis()
)
