/*
 * Seconds used per date, category, hour slot and online/offline flag. Aggregation builds id as
 * date_catId_slotIndex_isOffline and rewrites a whole day at once.
 */
package com.oblatia.app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "daily_usage_user")
data class DailyUsageUserEntity(
    @PrimaryKey val id: String,
    val date: String = "",
    val catId: Int = 0,
    val slotIndex: Int = 0,
    val isOffline: Int = 0,
    val durationSec: Int = 0,
    val updateTime: Long = System.currentTimeMillis()
)
