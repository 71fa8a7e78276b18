/*
 * Supplies SQL for shared statements on user_accounts, one per variant, each updating named
 * columns of the row whose user_id is bound last. Variant 1 is the exception: it has no
 * placeholders and sets is_logged_in to 0 on every row. Any variant past 4 sets
 * is_data_sync_enabled.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class UserAccountUpdateQuery extends SharedSQLiteStatement {

    // Selects which statement this instance provides
    public final int variant;

    public UserAccountUpdateQuery(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "UPDATE user_accounts SET is_logged_in = ?, last_login_time = ? WHERE user_id = ?";
            case 1:
                return "UPDATE user_accounts SET is_logged_in = 0";
            case 2:
                return "UPDATE user_accounts SET password_hash = ? WHERE user_id = ?";
            case 3:
                return "UPDATE user_accounts SET nickname = ? WHERE user_id = ?";
            case 4:
                return "UPDATE user_accounts SET avatar = ? WHERE user_id = ?";
            default:
                return "UPDATE user_accounts SET is_data_sync_enabled = ? WHERE user_id = ?";
        }
    }
}
