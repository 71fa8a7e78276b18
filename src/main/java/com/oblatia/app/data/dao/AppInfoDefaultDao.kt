/*
 * Room DAO for the default app table, exposing only its row count.
 */
package com.oblatia.app.data.dao

import androidx.room.Dao

@Dao
interface AppInfoDefaultDao {
    suspend fun count(): Int
}
