/*
 * Supplies Room's delete and full-row update statements for user_accounts and binds a UserEntity
 * to them. Room compiles the createQuery SQL and calls bind for each entity before executing, so
 * the positions in bindEntity must follow the SQL's placeholder order. Variant 0 deletes by
 * user_id, and any other value rewrites all nineteen columns.
 */
package app.data.impl;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblatia.app.data.entity.UserEntity;


public final class UserAccountWriteAdapter extends EntityDeletionOrUpdateAdapter<Object> {

    // 0 is the delete statement, any other value the update statement
    public final int variant;

    public UserAccountWriteAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `user_accounts` WHERE `user_id` = ?";
            default:
                // UPDATE OR ABORT stops this statement and undoes its change if a constraint
                // fails. The 19 SET placeholders plus the WHERE key make 20 bind positions.
                return "UPDATE OR ABORT `user_accounts` SET `user_id` = ?,`phone_number` = ?,`password_hash` = ?,`nickname` = ?,`avatar` = ?,`is_logged_in` = ?,`last_login_time` = ?,`register_time` = ?,`server_user_id` = ?,`is_data_sync_enabled` = ?,`is_premium` = ?,`trial_start_time` = ?,`subscription_status` = ?,`payment_time` = ?,`payment_amount` = ?,`alipay_user_id` = ?,`email` = ?,`google_id` = ?,`subscription_expiry_time` = ? WHERE `user_id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both branches cast to UserEntity and hand off to bindEntity. Any other argument type
        // throws ClassCastException.
        switch (this.variant) {
            case 0:
                bindEntity(statement, (UserEntity) obj);
                return;
            default:
                bindEntity(statement, (UserEntity) obj);
                return;
        }
    }

    public final void bindEntity(SupportSQLiteStatement statement, UserEntity user) {
        switch (this.variant) {
            case 0:
                // The delete SQL has one placeholder, the key. A null user id binds NULL, and
                // since `user_id` = NULL is never true, nothing is deleted.
                if (user.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, user.getUserId());
                }
                return;
            default:
                // Every nullable string goes through the same test: null binds SQL NULL at its
                // position, and otherwise the text is bound.
                if (user.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, user.getUserId());
                }
                if (user.getPhoneNumber() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, user.getPhoneNumber());
                }
                if (user.getPasswordHash() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, user.getPasswordHash());
                }
                if (user.getNickname() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, user.getNickname());
                }
                if (user.getAvatar() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, user.getAvatar());
                }
                // Flags are stored as 1 or 0. A logged-in user binds 1 here and a logged-out one
                // binds 0.
                statement.bindLong(6, (long) (user.isLoggedIn() ? 1 : 0));
                // Time and amount fields are bound as integers directly, without null checks.
                statement.bindLong(7, user.getLastLoginTime());
                statement.bindLong(8, user.getRegisterTime());
                if (user.getServerUserId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, user.getServerUserId());
                }
                // The sync and premium flags use the same 1 or 0 encoding as is_logged_in.
                statement.bindLong(10, (long) (user.isDataSyncEnabled() ? 1 : 0));
                statement.bindLong(11, (long) (user.isPremium() ? 1 : 0));
                statement.bindLong(12, user.getTrialStartTime());
                if (user.getSubscriptionStatus() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, user.getSubscriptionStatus());
                }
                statement.bindLong(14, user.getPaymentTime());
                statement.bindLong(15, user.getPaymentAmount());
                if (user.getAlipayUserId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, user.getAlipayUserId());
                }
                if (user.getEmail() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, user.getEmail());
                }
                if (user.getGoogleId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, user.getGoogleId());
                }
                statement.bindLong(19, user.getSubscriptionExpiryTime());
                // Position 20 repeats the user id for WHERE `user_id` = ?, the same value written
                // at position 1. The key column is therefore rewritten unchanged, and only the
                // other eighteen columns take new values.
                if (user.getUserId() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, user.getUserId());
                }
                return;
        }
    }
}
