/*
 * Per-category goal with reward and punishment settings, keyed by catId so each category has
 * exactly one goal row. The updatedAt property is stored in a column named updateTime, matching
 * the other per-user tables.
 */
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
) {
    /**
     * defaultFor passes every argument by position, so reordering the same-typed String
     * constructor fields would shift values. A null targetType, or any value other than MORE_THAN,
     * gives condition 0.
     */
    companion object {
        /**
         * 新分类的目标：首页查不到目标时用的默认值（HomeGoalQueryLambda：2小时，1包薯片，30个俯卧撑），奖惩按天；
         * ≥目标类（MORE_THAN）分类的条件为 1
         */
        fun defaultFor(catId: Int, targetType: String?) = GoalRewardPunishmentUserEntity(
            catId, 120, "分钟", if (targetType == "MORE_THAN") 1 else 0,
            "薯片", 1, "包", "天", "俯卧撑", 30, "个", "天"
        )
    }
}
