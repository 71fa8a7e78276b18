/*
 * Weekly reward/punishment tally per category, with id weekStart_catId. weekStart is a Monday and
 * weekEnd is six days later; the counts are derived from that week's daily rows.
 */
package com.oblatia.app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "reward_punishment_week_user")
data class RewardPunishmentWeekUserEntity(
    @PrimaryKey val id: String,
    val weekStart: String = "",
    val weekEnd: String = "",
    val catId: Int = 0,
    val totalRewardCount: Int = 0,
    val totalPunishCount: Int = 0,
    val doneRewardCount: Int = 0,
    val donePunishCount: Int = 0,
    val updateTime: Long = System.currentTimeMillis()
)
