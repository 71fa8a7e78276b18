/*
 * Gates reward/punishment figures on one enabled flag: the filter, text and color methods each
 * query isRewardPunishmentEnabled first, and when it is false they fall back to zeroed data, "---"
 * or Color.Unspecified.
 */
package com.oblatia.app.utils

import androidx.compose.ui.graphics.Color
import app.data.impl.RewardPunishmentData
import javax.inject.Singleton

@Singleton
class RewardPunishmentDisplayHelper {

    suspend fun isRewardPunishmentEnabled(): Boolean {
        // Defaults to enabled
        return true
    }

    suspend fun filterRewardPunishmentData(periodData: List<RewardPunishmentData>): List<RewardPunishmentData> {
        val enabled = isRewardPunishmentEnabled()
        if (enabled) return periodData

        // If reward/punishment is disabled, show 0 values
        return periodData.map {
            // Keeps each period but zeroes both values, so the list size and order stay the same.
            RewardPunishmentData(it.period, 0f, 0f)
        }
    }

    suspend fun getRewardPunishmentDisplayText(punishmentValue: Float, rewardValue: Float): String {
        val enabled = isRewardPunishmentEnabled()
        // toInt truncates, so 12.9f and 3.2f give "12%/3%".
        return if (enabled) {
            "${punishmentValue.toInt()}%/${rewardValue.toInt()}%"
        } else {
            "---"
        }
    }

    suspend fun getRewardPunishmentDisplayColor(punishmentValue: Float, rewardValue: Float): Color {
        val enabled = isRewardPunishmentEnabled()
        if (!enabled) return Color.Unspecified

        return when {
            punishmentValue > 0 && rewardValue > 0 -> Color(0xFF4CAF50) // Both above zero: Green
            // The negated form also routes NaN here, so (NaN, 0f) is red, while (5f, 0f) falls to
            // orange.
            !(punishmentValue > 0) && !(rewardValue > 0) -> Color(0xFFF44336) // Neither above zero: Red
            else -> Color(0xFFFF9800) // Only one above zero: Orange
        }
    }
}
