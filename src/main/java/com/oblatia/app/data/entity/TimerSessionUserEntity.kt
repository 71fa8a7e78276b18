/*
 * Manually timed session. Aggregation loads every row, keeps those whose date matches, and files
 * their seconds as offline (flag 1) hourly slots under catId, starting at startTime.
 */
package com.oblatia.app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "timer_sessions_users")
data class TimerSessionUserEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val catId: Int = 0,
    val programName: String = "",
    val date: String = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
    val durationSec: Int = 0,
    val isOffline: Int = 0,
    val updateTime: Long = System.currentTimeMillis()
)
