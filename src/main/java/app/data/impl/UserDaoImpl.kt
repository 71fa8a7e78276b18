/*
 * Implements UserDao on Room for the user_accounts table by handing SQL and small callable objects
 * to CoroutinesRoom. Writes pass a UserCallable or DaoCleanupTask, with a number that chooses the
 * operation, and run in a transaction. Reads acquire a RoomSQLiteQuery, bind any phone number and
 * pass it to UserEntityLoader, with a number that chooses how the cursor is mapped. The DAO passes
 * itself to every callable, so the adapter fields assigned in init can be reached from them.
 */
package app.data.impl

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.flow.Flow

import android.os.CancellationSignal
import com.oblatia.app.data.dao.UserDao
import com.oblatia.app.data.entity.UserEntity

/**
 * insertUser and updateUser build the same UserCallable and differ only in the trailing number (0
 * or 1). Likewise the four reads build UserEntityLoader and differ only in 0, 4, 2 or 3. Swapping these
 * numbers changes which operation runs.
 */
class UserDaoImpl(
    @JvmField val database: RoomDatabase
) : UserDao {
    @JvmField val insertionAdapter: EntityInsertAdapter

    @JvmField val updateAdapter: UserAccountWriteAdapter

    @JvmField val deleteAdapter: UserAccountUpdateQuery

    /**
     * All three vals must be assigned here before the constructor returns. The unassigned adapters
     * and statements are still constructed, so whatever their constructors do with database runs
     * once per DAO.
     */
    init {
        insertionAdapter = EntityInsertAdapter(this, database, 23)
        // 其余适配器与语句只创建，不保留引用
        UserAccountWriteAdapter(database, 0)
        updateAdapter = UserAccountWriteAdapter(database, 1)
        UserAccountUpdateQuery(database, 0)
        deleteAdapter = UserAccountUpdateQuery(database, 1)
        UserAccountUpdateQuery(database, 2)
        UserAccountUpdateQuery(database, 3)
        UserAccountUpdateQuery(database, 4)
        UserAccountUpdateQuery(database, 5)
    }


        override suspend fun insertUser(user: UserEntity) {
            val call = UserCallable(this, user, 0)
            // Passing true makes Room run the callable inside a transaction, and the call suspends
            // until it finishes. updateUser does the same with operation 1.
            CoroutinesRoom.execute(database, true, call)
        }


        override suspend fun updateUser(user: UserEntity) {
            val call = UserCallable(this, user, 1)
            CoroutinesRoom.execute(database, true, call)
        }


        override suspend fun getUserByPhoneNumber(phoneNumber: String): UserEntity? {
            // The argument count 1 matches the single ? placeholder, and binding is 1-based, so
            // index 1 is that placeholder.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM user_accounts WHERE phone_number = ? LIMIT 1", 1)
            if (phoneNumber == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, phoneNumber)
            }
            // Room cancels the signal if the calling coroutine is cancelled. Reads pass false, so
            // no transaction is opened.
            val signal = CancellationSignal()
            val call = UserEntityLoader(this, query, 0)
            return CoroutinesRoom.execute(database, false, signal, call) as UserEntity?
        }


        override suspend fun existsByPhoneNumber(phoneNumber: String): Boolean {
            // COUNT(*) > 0 always yields exactly one row holding 0 or 1, so loader type 4 has a
            // row to map even when no account has this number.
            val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) > 0 FROM user_accounts WHERE phone_number = ?", 1)
            if (phoneNumber == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, phoneNumber)
            }
            val signal = CancellationSignal()
            val call = UserEntityLoader(this, query, 4)
            return CoroutinesRoom.execute(database, false, signal, call) as Boolean
        }


        override suspend fun getLoggedInUser(): UserEntity? {
            // LIMIT 1 returns at most one row even if several accounts have is_logged_in = 1. With
            // no ORDER BY, SQLite picks which row.
            val query = RoomSQLiteQuery.acquire("SELECT `user_accounts`.`user_id` AS `user_id`, `user_accounts`.`phone_number` AS `phone_number`, `user_accounts`.`password_hash` AS `password_hash`, `user_accounts`.`nickname` AS `nickname`, `user_accounts`.`avatar` AS `avatar`, `user_accounts`.`is_logged_in` AS `is_logged_in`, `user_accounts`.`last_login_time` AS `last_login_time`, `user_accounts`.`register_time` AS `register_time`, `user_accounts`.`server_user_id` AS `server_user_id`, `user_accounts`.`is_data_sync_enabled` AS `is_data_sync_enabled`, `user_accounts`.`is_premium` AS `is_premium`, `user_accounts`.`trial_start_time` AS `trial_start_time`, `user_accounts`.`subscription_status` AS `subscription_status`, `user_accounts`.`payment_time` AS `payment_time`, `user_accounts`.`payment_amount` AS `payment_amount`, `user_accounts`.`alipay_user_id` AS `alipay_user_id`, `user_accounts`.`email` AS `email`, `user_accounts`.`google_id` AS `google_id`, `user_accounts`.`subscription_expiry_time` AS `subscription_expiry_time` FROM user_accounts WHERE is_logged_in = 1 LIMIT 1", 0)
            val signal = CancellationSignal()
            val call = UserEntityLoader(this, query, 2)
            return CoroutinesRoom.execute(database, false, signal, call) as UserEntity?
        }


        override fun observeLoggedInUser(): Flow<UserEntity?> {
            val query = RoomSQLiteQuery.acquire("SELECT `user_accounts`.`user_id` AS `user_id`, `user_accounts`.`phone_number` AS `phone_number`, `user_accounts`.`password_hash` AS `password_hash`, `user_accounts`.`nickname` AS `nickname`, `user_accounts`.`avatar` AS `avatar`, `user_accounts`.`is_logged_in` AS `is_logged_in`, `user_accounts`.`last_login_time` AS `last_login_time`, `user_accounts`.`register_time` AS `register_time`, `user_accounts`.`server_user_id` AS `server_user_id`, `user_accounts`.`is_data_sync_enabled` AS `is_data_sync_enabled`, `user_accounts`.`is_premium` AS `is_premium`, `user_accounts`.`trial_start_time` AS `trial_start_time`, `user_accounts`.`subscription_status` AS `subscription_status`, `user_accounts`.`payment_time` AS `payment_time`, `user_accounts`.`payment_amount` AS `payment_amount`, `user_accounts`.`alipay_user_id` AS `alipay_user_id`, `user_accounts`.`email` AS `email`, `user_accounts`.`google_id` AS `google_id`, `user_accounts`.`subscription_expiry_time` AS `subscription_expiry_time` FROM user_accounts WHERE is_logged_in = 1 LIMIT 1", 0)
            val tables = arrayOf("user_accounts")
            val call = UserEntityLoader(this, query, 3)
            // Room runs loader type 3 once when the flow is collected and again whenever
            // user_accounts changes, emitting each result. The cast to Flow<UserEntity?> is
            // unchecked.
            return CoroutinesRoom.createFlow(database, false, tables, call) as Flow<UserEntity?>
        }


        override suspend fun deleteAllUsers() {
            // Operation 2 of DaoCleanupTask runs inside a transaction, like the other writes.
            val call = DaoCleanupTask(this, 2)
            CoroutinesRoom.execute(database, true, call)
        }
    
}
