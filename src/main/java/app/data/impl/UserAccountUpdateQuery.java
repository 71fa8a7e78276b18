package app.data.impl;

import d3.d0;
import d3.j0_2;

/**
 * Values 5 and up, and negatives, fall to the is_data_sync_enabled update.
 */
public final class UserAccountUpdateQuery extends j0_2 {

    // Selects which statement this instance provides
    public final int variant;

    public UserAccountUpdateQuery(d0 roomDatabase, int variant) {
        this.variant = variant;
        super(roomDatabase);
    }

    @Override
    public final String b() {
        switch (this.variant) {
            case 0:
                return "UPDATE user_accounts SET is_logged_in = ?, last_login_time = ? WHERE user_id = ?";
            case 1:
                // No WHERE clause and no placeholders, so this clears is_logged_in on every row.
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
