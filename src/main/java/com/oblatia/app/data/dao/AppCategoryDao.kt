/*
 * Room DAO for user categories: abstract queries, plus default methods that forward to them under
 * shorter names.
 */
package com.oblatia.app.data.dao

import androidx.room.Dao
import com.oblatia.app.data.entity.AppCategoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AppCategoryDao {
    suspend fun deleteCategory(id: Int)
    suspend fun getAllCategories(): List<AppCategoryEntity>
    fun getAllCategoriesFlow(): Flow<List<AppCategoryEntity>>
    suspend fun getCategoriesByDate(date: String): List<AppCategoryEntity>
    suspend fun getCategoryById(id: Int): AppCategoryEntity?
    suspend fun getCount(): Int?
    suspend fun updateCategories(categories: List<AppCategoryEntity>)

    suspend fun getAll(): List<AppCategoryEntity> = getAllCategories()
    fun observeAll(): Flow<List<AppCategoryEntity>> = getAllCategoriesFlow()
    /**
     * A null count from the query is read as 0.
     */
    suspend fun count(): Int = getCount() ?: 0
    /**
     * Counts in memory after loading every category, so its cost grows with the table.
     */
    suspend fun countDefault(): Int = getAllCategories().count { it.isDefault }
}
