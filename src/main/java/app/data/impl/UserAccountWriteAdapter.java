package app.data.impl;

import com.oblatia.app.data.entity.UserEntity;

import d3.d0;
import d3.k_2;
import database.support.g_2;

/**
 * Supplies one of two user_accounts statements keyed by user_id and binds a UserEntity to it. b
 * and bindEntity switch on the same variant value, so a new variant needs a branch in each.
 */
public final class UserAccountWriteAdapter extends k_2 {

    // 0 is the delete statement, any other value the update statement
    public final int variant;

    public UserAccountWriteAdapter(d0 database, int variant) {
        this.variant = variant;
        super(database, 0);
    }

    @Override
    public final String b() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `user_accounts` WHERE `user_id` = ?";
            default:
                // Nineteen SET placeholders plus the WHERE one make twenty, and bindEntity fills
                // indices 1 to 20 in this order.
                return "UPDATE OR ABORT `user_accounts` SET `user_id` = ?,`phone_number` = ?,`password_hash` = ?,`nickname` = ?,`avatar` = ?,`is_logged_in` = ?,`last_login_time` = ?,`register_time` = ?,`server_user_id` = ?,`is_data_sync_enabled` = ?,`is_premium` = ?,`trial_start_time` = ?,`subscription_status` = ?,`payment_time` = ?,`payment_amount` = ?,`alipay_user_id` = ?,`email` = ?,`google_id` = ?,`subscription_expiry_time` = ? WHERE `user_id` = ?";
        }
    }

    @Override
    public final void d(g_2 statement, Object obj) {
        // Both branches cast and call bindEntity, which switches on the variant again. A
        // non-UserEntity argument fails with ClassCastException.
        switch (this.variant) {
            case 0:
                bindEntity(statement, (UserEntity) obj);
                return;
            default:
                bindEntity(statement, (UserEntity) obj);
                return;
        }
    }

    public final void bindEntity(g_2 statement, UserEntity user) {
        switch (this.variant) {
            // The delete statement has a single placeholder, so only the id is bound.
            case 0:
                if (user.getUserId() == null) {
                    statement.x(1);
                } else {
                    statement.n(1, user.getUserId());
                }
                return;
            default:
                if (user.getUserId() == null) {
                    statement.x(1);
                } else {
                    statement.n(1, user.getUserId());
                }
                if (user.getPhoneNumber() == null) {
                    statement.x(2);
                } else {
                    statement.n(2, user.getPhoneNumber());
                }
                if (user.getPasswordHash() == null) {
                    statement.x(3);
                } else {
                    statement.n(3, user.getPasswordHash());
                }
                if (user.getNickname() == null) {
                    statement.x(4);
                } else {
                    statement.n(4, user.getNickname());
                }
                if (user.getAvatar() == null) {
                    statement.x(5);
                } else {
                    statement.n(5, user.getAvatar());
                }
                // Booleans are stored as 1 or 0. D takes the value first and the index second, the
                // reverse of n.
                statement.D((long) (user.isLoggedIn() ? 1 : 0), 6);
                statement.D(user.getLastLoginTime(), 7);
                statement.D(user.getRegisterTime(), 8);
                if (user.getServerUserId() == null) {
                    statement.x(9);
                } else {
                    statement.n(9, user.getServerUserId());
                }
                statement.D((long) (user.isDataSyncEnabled() ? 1 : 0), 10);
                statement.D((long) (user.isPremium() ? 1 : 0), 11);
                statement.D(user.getTrialStartTime(), 12);
                if (user.getSubscriptionStatus() == null) {
                    statement.x(13);
                } else {
                    statement.n(13, user.getSubscriptionStatus());
                }
                statement.D(user.getPaymentTime(), 14);
                statement.D(user.getPaymentAmount(), 15);
                if (user.getAlipayUserId() == null) {
                    statement.x(16);
                } else {
                    statement.n(16, user.getAlipayUserId());
                }
                if (user.getEmail() == null) {
                    statement.x(17);
                } else {
                    statement.n(17, user.getEmail());
                }
                if (user.getGoogleId() == null) {
                    statement.x(18);
                } else {
                    statement.n(18, user.getGoogleId());
                }
                statement.D(user.getSubscriptionExpiryTime(), 19);
                // Index 20 is the WHERE key. It comes from the same getter as index 1, so the
                // update never changes user_id.
                if (user.getUserId() == null) {
                    statement.x(20);
                } else {
                    statement.n(20, user.getUserId());
                }
                return;
        }
    }
}
