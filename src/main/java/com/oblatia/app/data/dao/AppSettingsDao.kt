/*
 * Reads and writes the app settings row; updateSettings adds no logic of its own and simply
 * forwards to insert.
 */
package com.oblatia.app.data.dao

import androidx.room.Dao
import com.oblatia.app.data.entity.AppSettingsEntity

@Dao
interface AppSettingsDao {
    suspend fun getSettings(): AppSettingsEntity?
    /** Inserts or replaces the settings row. */
    suspend fun insert(settings: AppSettingsEntity)

    suspend fun updateSettings(settings: AppSettingsEntity) = insert(settings)
}
