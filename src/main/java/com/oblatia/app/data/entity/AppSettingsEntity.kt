/*
 * Single-row settings table: id defaults to 1, the widget covers 7 days unless changed, and the
 * reward/punishment switch is kept as one string.
 */
package com.oblatia.app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_settings")
data class AppSettingsEntity(
    @PrimaryKey val id: Int = 1,
    val defaultCategoryId: Int = 0,
    val categoryRewardPunishmentEnabled: String = "",
    val widgetDisplayDays: Int = 7,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
