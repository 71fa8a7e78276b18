/*
 * Room DAO for the default-category table, with short alias names (getAll, observeAll, count) that
 * forward to the longer query methods.
 */
package com.oblatia.app.data.dao

import androidx.room.Dao
import com.oblatia.app.data.entity.AppCategoryDefaultEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AppCategoryDefaultDao {
    fun getAllCategoryDefaults(): Flow<List<AppCategoryDefaultEntity>>
    /**
     * Takes a list of default-category rows.
     */
    suspend fun insertAllDependencies(entities: List<AppCategoryDefaultEntity>)
    suspend fun fetchAllCategoryDefaults(): List<AppCategoryDefaultEntity>
    suspend fun countCategoryDefaults(): Int

    suspend fun getAll(): List<AppCategoryDefaultEntity> = fetchAllCategoryDefaults()
    fun observeAll(): Flow<List<AppCategoryDefaultEntity>> = getAllCategoryDefaults()
    suspend fun count(): Int = countCategoryDefaults()
}
