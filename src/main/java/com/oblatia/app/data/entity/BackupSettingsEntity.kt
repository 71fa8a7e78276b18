/*
 * Single-row backup configuration with id 1. By default a backup runs at 02:00 on Wi-Fi only, old
 * backups are not auto-deleted, and the retention limit is 30 days. The last-run fields default to
 * null.
 */
package com.oblatia.app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * backupHour and backupMinute are stored under the columns backupTimeHour and backupTimeMinute, so
 * renaming the properties leaves the schema unchanged.
 */
@Entity(tableName = "backup_settings")
data class BackupSettingsEntity(
    @PrimaryKey val id: Int = 1,
    val backupEnabled: Boolean = false,
    @ColumnInfo(name = "backupTimeHour") val backupHour: Int = 2,
    @ColumnInfo(name = "backupTimeMinute") val backupMinute: Int = 0,
    val lastBackupDate: String? = null,
    val totalBackupsCount: Int = 0,
    val lastBackupResult: String? = null,
    val lastBackupError: String? = null,
    val wifiOnlyBackup: Boolean = true,
    val autoDeleteOldBackups: Boolean = false,
    val maxBackupDays: Int = 30,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
