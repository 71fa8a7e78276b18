/*
 * Session row whose primary key is catId alone, so this table can hold at most one row per
 * category.
 */
package com.oblatia.app.data.entity

import androidx.room.Entity

@Entity(tableName = "app_sessions_defaults", primaryKeys = ["catId"])
data class AppSessionDefaultEntity(
    val catId: Int,
    val pkgName: String = "",
    val date: String = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
    val durationSec: Int = 0,
    val isOffline: Int = 0,
    val updateTime: Long = System.currentTimeMillis()
)
