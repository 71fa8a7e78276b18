/*
 * Room entity for the AppCategory_Defaults table. An id of 0 lets Room assign the key on insert,
 * and createdAt and updatedAt default to the time the object is built.
 */
package com.oblatia.app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AppCategory_Defaults")
data class AppCategoryDefaultEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String = "",
    val displayOrder: Int = 0,
    val isDefault: Boolean = false,
    val isLocked: Boolean = false,
    val targetType: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
