package app.data.impl

import android.os.CancellationSignal
import app.data.adapter.EntityInsertAdapter
import app.ui.screens.AppUiUtils
import com.oblatia.app.data.dao.UserDao
import com.oblatia.app.data.entity.UserEntity
import d3.d0
import d3.h0_2
import kotlinx.coroutines.flow.Flow

/**
 * insertUser and updateUser build the same UserWriteCall and differ only in the trailing number (0
 * or 1). Likewise the four reads build UserQuery and differ only in 0, 4, 2 or 3. Swapping these
 * numbers changes which operation runs.
 */
class UserDaoImpl(
    val __db: d0
) : UserDao {
    val insertionAdapter: EntityInsertAdapter

    val updateAdapter: UserAccountWriteAdapter

    val deleteAdapter: UserAccountUpdateQuery

    init {
        insertionAdapter = EntityInsertAdapter(this, __db, 23)
        // 其余适配器与语句只创建，不保留引用
        UserAccountWriteAdapter(__db, 0)
        updateAdapter = UserAccountWriteAdapter(__db, 1)
        UserAccountUpdateQuery(__db, 0)
        deleteAdapter = UserAccountUpdateQuery(__db, 1)
        UserAccountUpdateQuery(__db, 2)
        UserAccountUpdateQuery(__db, 3)
        UserAccountUpdateQuery(__db, 4)
        UserAccountUpdateQuery(__db, 5)
    }


        override suspend fun insertUser(user: UserEntity) {
            val call = UserWriteCall(this, user, 0)
            AppUiUtils.executeSuspend(__db, call)
        }


        override suspend fun updateUser(user: UserEntity) {
            val call = UserWriteCall(this, user, 1)
            AppUiUtils.executeSuspend(__db, call)
        }


        override suspend fun getUserByPhoneNumber(phoneNumber: String): UserEntity? {
            // The first argument equals the number of `?` placeholders: 1 here, 0 for the
            // logged-in queries, which have none.
            val query = h0_2.a(1, "SELECT * FROM user_accounts WHERE phone_number = ? LIMIT 1")
            if (phoneNumber == null) {
                query.x(1)
            } else {
                query.n(1, phoneNumber)
            }
            val signal = CancellationSignal()
            val call = UserQuery(this, query, 0)
            // With LIMIT 1 at most one row comes back, and a null result passes this nullable
            // cast.
            return AppUiUtils.executeWithCancellation(__db, signal, call) as UserEntity?
        }


        override suspend fun existsByPhoneNumber(phoneNumber: String): Boolean {
            // COUNT(*) > 0 always yields exactly one row holding 1 or 0, even when no phone number
            // matches.
            val query = h0_2.a(1, "SELECT COUNT(*) > 0 FROM user_accounts WHERE phone_number = ?")
            if (phoneNumber == null) {
                query.x(1)
            } else {
                query.n(1, phoneNumber)
            }
            val signal = CancellationSignal()
            val call = UserQuery(this, query, 4)
            // This cast is to non-null Boolean, so it throws if the call ever returns null.
            return AppUiUtils.executeWithCancellation(__db, signal, call) as Boolean
        }


        override suspend fun getLoggedInUser(): UserEntity? {
            // Every column is listed with an alias equal to its own name. If more than one row has
            // is_logged_in = 1, LIMIT 1 without ORDER BY returns any one of them.
            val query = h0_2.a(0, "SELECT `user_accounts`.`user_id` AS `user_id`, `user_accounts`.`phone_number` AS `phone_number`, `user_accounts`.`password_hash` AS `password_hash`, `user_accounts`.`nickname` AS `nickname`, `user_accounts`.`avatar` AS `avatar`, `user_accounts`.`is_logged_in` AS `is_logged_in`, `user_accounts`.`last_login_time` AS `last_login_time`, `user_accounts`.`register_time` AS `register_time`, `user_accounts`.`server_user_id` AS `server_user_id`, `user_accounts`.`is_data_sync_enabled` AS `is_data_sync_enabled`, `user_accounts`.`is_premium` AS `is_premium`, `user_accounts`.`trial_start_time` AS `trial_start_time`, `user_accounts`.`subscription_status` AS `subscription_status`, `user_accounts`.`payment_time` AS `payment_time`, `user_accounts`.`payment_amount` AS `payment_amount`, `user_accounts`.`alipay_user_id` AS `alipay_user_id`, `user_accounts`.`email` AS `email`, `user_accounts`.`google_id` AS `google_id`, `user_accounts`.`subscription_expiry_time` AS `subscription_expiry_time` FROM user_accounts WHERE is_logged_in = 1 LIMIT 1")
            val signal = CancellationSignal()
            val call = UserQuery(this, query, 2)
            return AppUiUtils.executeWithCancellation(__db, signal, call) as UserEntity?
        }


        override fun observeLoggedInUser(): Flow<UserEntity?> {
            val query = h0_2.a(0, "SELECT `user_accounts`.`user_id` AS `user_id`, `user_accounts`.`phone_number` AS `phone_number`, `user_accounts`.`password_hash` AS `password_hash`, `user_accounts`.`nickname` AS `nickname`, `user_accounts`.`avatar` AS `avatar`, `user_accounts`.`is_logged_in` AS `is_logged_in`, `user_accounts`.`last_login_time` AS `last_login_time`, `user_accounts`.`register_time` AS `register_time`, `user_accounts`.`server_user_id` AS `server_user_id`, `user_accounts`.`is_data_sync_enabled` AS `is_data_sync_enabled`, `user_accounts`.`is_premium` AS `is_premium`, `user_accounts`.`trial_start_time` AS `trial_start_time`, `user_accounts`.`subscription_status` AS `subscription_status`, `user_accounts`.`payment_time` AS `payment_time`, `user_accounts`.`payment_amount` AS `payment_amount`, `user_accounts`.`alipay_user_id` AS `alipay_user_id`, `user_accounts`.`email` AS `email`, `user_accounts`.`google_id` AS `google_id`, `user_accounts`.`subscription_expiry_time` AS `subscription_expiry_time` FROM user_accounts WHERE is_logged_in = 1 LIMIT 1")
            // Only user_accounts is listed, matching the single table the query reads.
            val tables = arrayOf("user_accounts")
            val call = UserQuery(this, query, 3)
            return AppUiUtils.createRxFlow(__db, tables, call) as Flow<UserEntity?>
        }


        override suspend fun deleteAllUsers() {
            val call = DaoStatementCall(this, 2)
            AppUiUtils.executeSuspend(__db, call)
        }
    
}
