/*
 * One recorded app session. Aggregation spreads durationSec over hourly slots starting at
 * startTime, under catId, and files the seconds as online (flag 0).
 */
package com.oblatia.app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_sessions_users")
data class AppSessionUserEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val catId: Int = 0,
    val pkgName: String = "",
    val date: String = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
    val durationSec: Int = 0,
    val isOffline: Int = 0,
    val updateTime: Long = System.currentTimeMillis()
)
