/*
 * Gson models for the backup info reply: overall settings plus per-table statistics. Both parts,
 * and the last and latest backup dates, are nullable, so callers must handle a reply that lacks
 * them.
 */
package com.oblatia.app.data.network

// 备份信息响应
data class BackupInfoData(
    val settings: BackupSettingsData?,
    val tableStats: List<TableStatData>?
)

data class BackupSettingsData(
    val backupEnabled: Boolean,
    val backupTime: String,
    val lastBackupDate: String?,
    val totalBackups: Int,
    val totalDataSize: Long
)

data class TableStatData(
    val tableName: String,
    val backupCount: Int,
    val latestBackup: String?,
    val totalRecords: Int,
    val totalSize: Long
)
