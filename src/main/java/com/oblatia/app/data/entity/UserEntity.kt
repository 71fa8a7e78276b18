/*
 * Local user account row, one per userId. Column names are fixed in snake_case through ColumnInfo,
 * so Kotlin property names can change without touching the schema. Login, subscription and payment
 * fields default to false, 0 or an empty string. Linked identities such as the server id, Alipay
 * id, email and Google id are nullable and default to null. registerTime defaults to construction
 * time.
 */
package com.oblatia.app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_accounts")
data class UserEntity(
    @PrimaryKey @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "phone_number") val phoneNumber: String = "",
    @ColumnInfo(name = "password_hash") val passwordHash: String = "",
    @ColumnInfo(name = "nickname") val nickname: String = "",
    @ColumnInfo(name = "avatar") val avatar: String? = null,
    @ColumnInfo(name = "is_logged_in") val isLoggedIn: Boolean = false,
    @ColumnInfo(name = "last_login_time") val lastLoginTime: Long = 0,
    @ColumnInfo(name = "register_time") val registerTime: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "server_user_id") val serverUserId: String? = null,
    @ColumnInfo(name = "is_data_sync_enabled") val isDataSyncEnabled: Boolean = false,
    @ColumnInfo(name = "is_premium") val isPremium: Boolean = false,
    @ColumnInfo(name = "trial_start_time") val trialStartTime: Long = 0,
    @ColumnInfo(name = "subscription_status") val subscriptionStatus: String = "",
    @ColumnInfo(name = "payment_time") val paymentTime: Long = 0,
    @ColumnInfo(name = "payment_amount") val paymentAmount: Int = 0,
    @ColumnInfo(name = "alipay_user_id") val alipayUserId: String? = null,
    @ColumnInfo(name = "email") val email: String? = null,
    @ColumnInfo(name = "google_id") val googleId: String? = null,
    @ColumnInfo(name = "subscription_expiry_time") val subscriptionExpiryTime: Long = 0
)
