/*
 * Room DAO for per-app records. It covers lookups by package name, the enabled and excluded lists,
 * and category and exclusion updates. Several alias methods forward to the base queries, so
 * callers may use either name and get the same result.
 */
package com.oblatia.app.data.dao

import androidx.room.Dao
import com.oblatia.app.data.entity.AppInfoEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AppInfoDao {
    suspend fun insert(item: AppInfoEntity)
    suspend fun insertAll(items: List<AppInfoEntity>)
    suspend fun update(item: AppInfoEntity)
    /**
     * Exposed as a Flow property; getEnabledAppsList returns a single list instead.
     */
    val enabledApps: Flow<List<AppInfoEntity>>
    suspend fun getEnabledAppsList(): List<AppInfoEntity>
    suspend fun getExcludedApps(): List<AppInfoEntity>
    suspend fun getAll(): List<AppInfoEntity>
    suspend fun findByPackageName(packageName: String): AppInfoEntity?
    suspend fun count(): Int
    /** Sets the app's category (the statement is `SET categoryId = ?, updatedAt = ?`). */
    suspend fun updateAppCategory(packageName: String, categoryId: Int, updatedAt: Long = System.currentTimeMillis())
    suspend fun deleteByPackageName(packageName: String)
    /**
     * Unlike updateAppCategory, the timestamp here has no default and must be passed.
     */
    suspend fun setExcluded(packageName: String, excluded: Boolean, updateTime: Long)

    suspend fun findByPackage(packageName: String): AppInfoEntity? = findByPackageName(packageName)
    suspend fun deleteByPackage(packageName: String) = deleteByPackageName(packageName)
    /**
     * getCount and countApps both forward to count and return the same number.
     */
    suspend fun getCount(): Int = count()
    suspend fun countApps(): Int = count()
    suspend fun getAllApps(): List<AppInfoEntity> = getAll()
    suspend fun getAllExcludedApps(): List<AppInfoEntity> = getExcludedApps()
}
