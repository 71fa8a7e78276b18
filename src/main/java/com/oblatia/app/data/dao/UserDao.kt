/*
 * Keeps local user accounts. It inserts and updates them, looks one up or checks existence by
 * phone number, reads the logged-in user once or as a Flow, and deletes all accounts.
 */
package com.oblatia.app.data.dao

import androidx.room.Dao
import com.oblatia.app.data.entity.UserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    suspend fun insertUser(user: UserEntity)
    suspend fun updateUser(user: UserEntity)
    suspend fun getUserByPhoneNumber(phoneNumber: String): UserEntity?
    suspend fun existsByPhoneNumber(phoneNumber: String): Boolean
    suspend fun getLoggedInUser(): UserEntity?
    fun observeLoggedInUser(): Flow<UserEntity?>
    suspend fun deleteAllUsers()
}
