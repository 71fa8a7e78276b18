/*
 * Runs one prepared RoomSQLiteQuery against the Room database held by a UserDaoImpl and maps the
 * cursor in the way queryType selects. call() routes types 0 to 3 to readUser, which switches on
 * the same value again. Types 0 and 1 look up the nineteen user columns by name, while 2 and 3
 * read them by position 0 to 18. Every other type reads the first column of the first row as a
 * Boolean. Each read path closes its cursor in finally, and all but type 3 release the statement
 * there too, leaving type 3 to finalize().
 */
package app.data.impl

import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow

import androidx.room.RoomSQLiteQuery

import com.oblatia.app.data.entity.UserEntity
import java.util.concurrent.Callable

/**
 * Runs one prepared query against database.database and maps the result. Types 0 to 3 each yield a
 * single UserEntity or null; any other type yields a Boolean or null.
 */
class UserEntityLoader(
    private val database: UserDaoImpl,
    private val statement: RoomSQLiteQuery,
    private val queryType: Int
) : Callable<Any?> {

    /**
     * The outer when only routes. readUser re-reads queryType, so a new entity type sent there
     * needs its own branch in readUser; otherwise it lands in readUser's else branch, which reads
     * by position and does not release the statement.
     */
    override fun call(): Any? {
        return when (queryType) {
            0 -> readUser()
            1 -> readUser()
            2 -> readUser()
            3 -> readUser()
            else -> {
                // The null CancellationSignal means this read cannot be cancelled once started.
                val cursor = query(database.database, statement, false, null)
                try {
                    // There are three outcomes: true, false, or null when the cursor has no rows
                    // or the first column is NULL.
                    var result: Boolean? = null
                    if (cursor.moveToFirst()) {
                        // The NULL check comes before getInt so that a NULL stays distinct from a
                        // stored 0.
                        val value = if (cursor.isNull(0)) null else cursor.getInt(0)
                        if (value != null) {
                            // Any nonzero value counts as true: 1 or 7 give true, and 0 gives
                            // false.
                            result = value != 0
                        }
                    }
                    result
                } finally {
                    // Closed in finally, so an exception while reading still closes the cursor,
                    // and it is closed before statement.release() runs.
                    cursor.close()
                    statement.release()
                }
            }
        }
    }

    /**
     * Type 3 is the only branch whose read path does not call statement.release(), so that call is made
     * here when the loader is finalized instead.
     */
    protected fun finalize() {
        // The when matches only type 3; for every other type finalize does nothing, because their
        // read paths have already released the statement.
        when (queryType) {
            3 -> statement.release()
        }
    }

    /**
     * This method is reached only from call() with types 0 to 3. Types 0 and 1 map by name, 2 maps
     * by position, and any other value, which in practice is 3, maps by position without releasing
     * the statement.
     */
    private fun readUser(): UserEntity? {
        return when (queryType) {
            0 -> {
                val cursor = query(database.database, statement, false, null)
                try {
                    // All nineteen indexes are resolved before moveToFirst, so a query lacking any
                    // listed column throws IllegalArgumentException even when it would return no
                    // rows. Column order in the select does not matter here.
                    val userIdColumn = getColumnIndexOrThrow(cursor, "user_id")
                    val phoneNumberColumn = getColumnIndexOrThrow(cursor, "phone_number")
                    val passwordHashColumn = getColumnIndexOrThrow(cursor, "password_hash")
                    val nicknameColumn = getColumnIndexOrThrow(cursor, "nickname")
                    val avatarColumn = getColumnIndexOrThrow(cursor, "avatar")
                    val isLoggedInColumn = getColumnIndexOrThrow(cursor, "is_logged_in")
                    val lastLoginTimeColumn = getColumnIndexOrThrow(cursor, "last_login_time")
                    val registerTimeColumn = getColumnIndexOrThrow(cursor, "register_time")
                    val serverUserIdColumn = getColumnIndexOrThrow(cursor, "server_user_id")
                    val dataSyncColumn = getColumnIndexOrThrow(cursor, "is_data_sync_enabled")
                    val isPremiumColumn = getColumnIndexOrThrow(cursor, "is_premium")
                    val trialStartColumn = getColumnIndexOrThrow(cursor, "trial_start_time")
                    val subscriptionStatusColumn = getColumnIndexOrThrow(cursor, "subscription_status")
                    val paymentTimeColumn = getColumnIndexOrThrow(cursor, "payment_time")
                    val paymentAmountColumn = getColumnIndexOrThrow(cursor, "payment_amount")
                    val alipayUserIdColumn = getColumnIndexOrThrow(cursor, "alipay_user_id")
                    val emailColumn = getColumnIndexOrThrow(cursor, "email")
                    val googleIdColumn = getColumnIndexOrThrow(cursor, "google_id")
                    val expiryTimeColumn = getColumnIndexOrThrow(cursor, "subscription_expiry_time")

                    var result: UserEntity? = null
                    // Only the first row is mapped; an empty cursor returns null.
                    if (cursor.moveToFirst()) {
                        // Text columns become null when NULL. For user_id, phone_number,
                        // password_hash, nickname and subscription_status, the !! in the
                        // constructor call then throws NullPointerException, after which finally
                        // still closes the cursor and releases the statement. avatar,
                        // server_user_id, alipay_user_id, email and google_id may stay null.
                        val userId = if (cursor.isNull(userIdColumn)) null else cursor.getString(userIdColumn)
                        val phoneNumber = if (cursor.isNull(phoneNumberColumn)) null else cursor.getString(phoneNumberColumn)
                        val passwordHash = if (cursor.isNull(passwordHashColumn)) null else cursor.getString(passwordHashColumn)
                        val nickname = if (cursor.isNull(nicknameColumn)) null else cursor.getString(nicknameColumn)
                        val avatar = if (cursor.isNull(avatarColumn)) null else cursor.getString(avatarColumn)
                        // Boolean columns are stored as integers and any nonzero value maps to
                        // true, so is_logged_in 1 gives true and 0 gives false. The same holds for
                        // is_data_sync_enabled and is_premium.
                        val isLoggedIn = cursor.getInt(isLoggedInColumn) != 0
                        val lastLoginTime = cursor.getLong(lastLoginTimeColumn)
                        val registerTime = cursor.getLong(registerTimeColumn)
                        val serverUserId = if (cursor.isNull(serverUserIdColumn)) null else cursor.getString(serverUserIdColumn)
                        val isDataSyncEnabled = cursor.getInt(dataSyncColumn) != 0
                        val isPremium = cursor.getInt(isPremiumColumn) != 0
                        val trialStartTime = cursor.getLong(trialStartColumn)
                        val subscriptionStatus = if (cursor.isNull(subscriptionStatusColumn)) null else cursor.getString(subscriptionStatusColumn)
                        val paymentTime = cursor.getLong(paymentTimeColumn)
                        // payment_amount is read with getInt into an Int, while the time columns
                        // around it are read with getLong.
                        val paymentAmount = cursor.getInt(paymentAmountColumn)
                        val alipayUserId = if (cursor.isNull(alipayUserIdColumn)) null else cursor.getString(alipayUserIdColumn)
                        val email = if (cursor.isNull(emailColumn)) null else cursor.getString(emailColumn)
                        val googleId = if (cursor.isNull(googleIdColumn)) null else cursor.getString(googleIdColumn)
                        val subscriptionExpiryTime = cursor.getLong(expiryTimeColumn)

                        // The arguments follow the column list one for one, which is also the
                        // order that positions 0 to 18 follow in the positional branches.
                        result = UserEntity(
                            userId!!, phoneNumber!!, passwordHash!!, nickname!!, avatar,
                            isLoggedIn, lastLoginTime, registerTime, serverUserId, isDataSyncEnabled,
                            isPremium, trialStartTime, subscriptionStatus!!, paymentTime, paymentAmount,
                            alipayUserId, email, googleId, subscriptionExpiryTime
                        )
                    }
                    result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
            
            // This branch has the same columns, null handling and mapping as type 0; the two
            // branches differ only in the statement each loader was constructed with.
            1 -> {
                val cursor = query(database.database, statement, false, null)
                try {
                    // A column renamed in the table has to change in this list as well as in type
                    // 0's list.
                    val userIdColumn = getColumnIndexOrThrow(cursor, "user_id")
                    val phoneNumberColumn = getColumnIndexOrThrow(cursor, "phone_number")
                    val passwordHashColumn = getColumnIndexOrThrow(cursor, "password_hash")
                    val nicknameColumn = getColumnIndexOrThrow(cursor, "nickname")
                    val avatarColumn = getColumnIndexOrThrow(cursor, "avatar")
                    val isLoggedInColumn = getColumnIndexOrThrow(cursor, "is_logged_in")
                    val lastLoginTimeColumn = getColumnIndexOrThrow(cursor, "last_login_time")
                    val registerTimeColumn = getColumnIndexOrThrow(cursor, "register_time")
                    val serverUserIdColumn = getColumnIndexOrThrow(cursor, "server_user_id")
                    val dataSyncColumn = getColumnIndexOrThrow(cursor, "is_data_sync_enabled")
                    val isPremiumColumn = getColumnIndexOrThrow(cursor, "is_premium")
                    val trialStartColumn = getColumnIndexOrThrow(cursor, "trial_start_time")
                    val subscriptionStatusColumn = getColumnIndexOrThrow(cursor, "subscription_status")
                    val paymentTimeColumn = getColumnIndexOrThrow(cursor, "payment_time")
                    val paymentAmountColumn = getColumnIndexOrThrow(cursor, "payment_amount")
                    val alipayUserIdColumn = getColumnIndexOrThrow(cursor, "alipay_user_id")
                    val emailColumn = getColumnIndexOrThrow(cursor, "email")
                    val googleIdColumn = getColumnIndexOrThrow(cursor, "google_id")
                    val expiryTimeColumn = getColumnIndexOrThrow(cursor, "subscription_expiry_time")

                    var result: UserEntity? = null
                    // As in type 0, only the first row counts and an empty cursor yields null.
                    if (cursor.moveToFirst()) {
                        val userId = if (cursor.isNull(userIdColumn)) null else cursor.getString(userIdColumn)
                        val phoneNumber = if (cursor.isNull(phoneNumberColumn)) null else cursor.getString(phoneNumberColumn)
                        val passwordHash = if (cursor.isNull(passwordHashColumn)) null else cursor.getString(passwordHashColumn)
                        val nickname = if (cursor.isNull(nicknameColumn)) null else cursor.getString(nicknameColumn)
                        val avatar = if (cursor.isNull(avatarColumn)) null else cursor.getString(avatarColumn)
                        val isLoggedIn = cursor.getInt(isLoggedInColumn) != 0
                        val lastLoginTime = cursor.getLong(lastLoginTimeColumn)
                        val registerTime = cursor.getLong(registerTimeColumn)
                        val serverUserId = if (cursor.isNull(serverUserIdColumn)) null else cursor.getString(serverUserIdColumn)
                        val isDataSyncEnabled = cursor.getInt(dataSyncColumn) != 0
                        val isPremium = cursor.getInt(isPremiumColumn) != 0
                        val trialStartTime = cursor.getLong(trialStartColumn)
                        val subscriptionStatus = if (cursor.isNull(subscriptionStatusColumn)) null else cursor.getString(subscriptionStatusColumn)
                        val paymentTime = cursor.getLong(paymentTimeColumn)
                        val paymentAmount = cursor.getInt(paymentAmountColumn)
                        val alipayUserId = if (cursor.isNull(alipayUserIdColumn)) null else cursor.getString(alipayUserIdColumn)
                        val email = if (cursor.isNull(emailColumn)) null else cursor.getString(emailColumn)
                        val googleId = if (cursor.isNull(googleIdColumn)) null else cursor.getString(googleIdColumn)
                        val subscriptionExpiryTime = cursor.getLong(expiryTimeColumn)

                        result = UserEntity(
                            userId!!, phoneNumber!!, passwordHash!!, nickname!!, avatar,
                            isLoggedIn, lastLoginTime, registerTime, serverUserId, isDataSyncEnabled,
                            isPremium, trialStartTime, subscriptionStatus!!, paymentTime, paymentAmount,
                            alipayUserId, email, googleId, subscriptionExpiryTime
                        )
                    }
                    result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
            
            // Reads by fixed position with no name lookup, so the query must return, in order:
            // user_id, phone_number, password_hash, nickname, avatar, is_logged_in,
            // last_login_time, register_time, server_user_id, is_data_sync_enabled, is_premium,
            // trial_start_time, subscription_status, payment_time, payment_amount, alipay_user_id,
            // email, google_id and subscription_expiry_time. Nothing here checks that the order
            // matches.
            2 -> {
                val cursor = query(database.database, statement, false, null)
                try {
                    var result: UserEntity? = null
                    if (cursor.moveToFirst()) {
                        // With the order above, a 0 at position 5 gives isLoggedIn false, and
                        // position 14 is read as the Int paymentAmount.
                        val userId = if (cursor.isNull(0)) null else cursor.getString(0)
                        val phoneNumber = if (cursor.isNull(1)) null else cursor.getString(1)
                        val passwordHash = if (cursor.isNull(2)) null else cursor.getString(2)
                        val nickname = if (cursor.isNull(3)) null else cursor.getString(3)
                        val avatar = if (cursor.isNull(4)) null else cursor.getString(4)
                        val isLoggedIn = cursor.getInt(5) != 0
                        val lastLoginTime = cursor.getLong(6)
                        val registerTime = cursor.getLong(7)
                        val serverUserId = if (cursor.isNull(8)) null else cursor.getString(8)
                        val isDataSyncEnabled = cursor.getInt(9) != 0
                        val isPremium = cursor.getInt(10) != 0
                        val trialStartTime = cursor.getLong(11)
                        val subscriptionStatus = if (cursor.isNull(12)) null else cursor.getString(12)
                        val paymentTime = cursor.getLong(13)
                        val paymentAmount = cursor.getInt(14)
                        val alipayUserId = if (cursor.isNull(15)) null else cursor.getString(15)
                        val email = if (cursor.isNull(16)) null else cursor.getString(16)
                        val googleId = if (cursor.isNull(17)) null else cursor.getString(17)
                        val subscriptionExpiryTime = cursor.getLong(18)

                        // A NULL at position 0, 1, 2, 3 or 12 throws NullPointerException through
                        // !!, as in the named branches.
                        result = UserEntity(
                            userId!!, phoneNumber!!, passwordHash!!, nickname!!, avatar,
                            isLoggedIn, lastLoginTime, registerTime, serverUserId, isDataSyncEnabled,
                            isPremium, trialStartTime, subscriptionStatus!!, paymentTime, paymentAmount,
                            alipayUserId, email, googleId, subscriptionExpiryTime
                        )
                    }
                    // A null result here means the cursor had no rows; a row with NULLs in
                    // required columns throws instead.
                    result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
            
            else -> {
                // The statement for this query is released in finalize()
                val cursor = query(database.database, statement, false, null)
                // The positional order and NULL rules are the same as type 2; the difference is in
                // finally, which closes only the cursor.
                try {
                    var result: UserEntity? = null
                    if (cursor.moveToFirst()) {
                        val userId = if (cursor.isNull(0)) null else cursor.getString(0)
                        val phoneNumber = if (cursor.isNull(1)) null else cursor.getString(1)
                        val passwordHash = if (cursor.isNull(2)) null else cursor.getString(2)
                        val nickname = if (cursor.isNull(3)) null else cursor.getString(3)
                        val avatar = if (cursor.isNull(4)) null else cursor.getString(4)
                        val isLoggedIn = cursor.getInt(5) != 0
                        val lastLoginTime = cursor.getLong(6)
                        val registerTime = cursor.getLong(7)
                        val serverUserId = if (cursor.isNull(8)) null else cursor.getString(8)
                        val isDataSyncEnabled = cursor.getInt(9) != 0
                        val isPremium = cursor.getInt(10) != 0
                        val trialStartTime = cursor.getLong(11)
                        val subscriptionStatus = if (cursor.isNull(12)) null else cursor.getString(12)
                        val paymentTime = cursor.getLong(13)
                        val paymentAmount = cursor.getInt(14)
                        val alipayUserId = if (cursor.isNull(15)) null else cursor.getString(15)
                        val email = if (cursor.isNull(16)) null else cursor.getString(16)
                        val googleId = if (cursor.isNull(17)) null else cursor.getString(17)
                        val subscriptionExpiryTime = cursor.getLong(18)

                        result = UserEntity(
                            userId!!, phoneNumber!!, passwordHash!!, nickname!!, avatar,
                            isLoggedIn, lastLoginTime, registerTime, serverUserId, isDataSyncEnabled,
                            isPremium, trialStartTime, subscriptionStatus!!, paymentTime, paymentAmount,
                            alipayUserId, email, googleId, subscriptionExpiryTime
                        )
                    }
                    result
                } finally {
                    // Closing the cursor does not release the statement; it stays out of Room's
                    // pool until the garbage collector reclaims this loader and finalize() runs.
                    cursor.close()
                }
            }
        }
    }
}
