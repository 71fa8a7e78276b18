/*
 * Exposes the backup settings row as a Flow for observers and as a one-shot read. It writes either
 * a whole row or the last-backup fields together with an update time.
 */
package com.oblatia.app.data.dao

import androidx.room.Dao
import com.oblatia.app.data.entity.BackupSettingsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BackupSettingsDao {
    fun getSettingsFlow(): Flow<BackupSettingsEntity?>
    suspend fun getSettings(): BackupSettingsEntity?
    suspend fun updateLastBackup(date: String?, result: String?, error: String?, updatedAt: Long)
    suspend fun updateSettings(settings: BackupSettingsEntity)

    /**
     * save and upsertSettings are pure aliases: each passes its arguments unchanged to
     * updateSettings or updateLastBackup.
     */
    suspend fun save(settings: BackupSettingsEntity) = updateSettings(settings)
    suspend fun upsertSettings(date: String?, result: String?, error: String?, updatedAt: Long) =
        updateLastBackup(date, result, error, updatedAt)
}
