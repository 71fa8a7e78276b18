/*
 * One row per installed app, keyed by package name. categoryId decides which category an app's
 * usage counts toward. isExcluded makes aggregation drop that app's sessions from every hourly
 * slot and summary.
 */
package com.oblatia.app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_info_Users")
data class AppInfoEntity(
    @PrimaryKey val packageName: String,
    val appName: String = "",
    val versionName: String = "",
    val versionCode: Long = 0,
    val isSystemApp: Boolean = false,
    val categoryId: Int = 0,
    val firstInstallTime: Long = 0,
    val lastUpdateTime: Long = 0,
    val isEnabled: Boolean = true,
    val isExcluded: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
