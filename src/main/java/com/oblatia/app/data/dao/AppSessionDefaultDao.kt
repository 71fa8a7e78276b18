/*
 * Room DAO for default app sessions: read all rows or insert a list in one call.
 */
package com.oblatia.app.data.dao

import androidx.room.Dao
import com.oblatia.app.data.entity.AppSessionDefaultEntity

@Dao
interface AppSessionDefaultDao {
    suspend fun getAll(): List<AppSessionDefaultEntity>
    suspend fun insertAll(sessions: List<AppSessionDefaultEntity>)
}
