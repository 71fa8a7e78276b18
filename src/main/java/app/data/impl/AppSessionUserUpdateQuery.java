/*
 * Supplies the SQL for shared, reusable statements on the app_sessions_users table, one statement
 * per instance, chosen by the variant given to the constructor. Room calls createQuery when it
 * compiles the statement. Callers then bind the ? placeholders by position before running it.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class AppSessionUserUpdateQuery extends SharedSQLiteStatement {

    // Selects which statement this instance provides
    public final int variant;

    public AppSessionUserUpdateQuery(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Any variant other than 0 to 4, including negative ones, falls to the default: a
        // three-placeholder update of endTime and durationSec by id.
        switch (this.variant) {
            case 0:
                return "\n        UPDATE app_sessions_users \n        SET endTime = ?, \n            durationSec = ?, \n            updateTime = ? \n        WHERE id = ?\n    ";
            case 1:
                return "\n        UPDATE app_sessions_users \n        SET startTime = ?,\n            endTime = ?, \n            durationSec = ?, \n            updateTime = ? \n        WHERE id = ?\n    ";
            case 2:
                return "DELETE FROM app_sessions_users WHERE date < ?";
            case 3:
                return "DELETE FROM app_sessions_users WHERE pkgName = ?";
            case 4:
                return "DELETE FROM app_sessions_users WHERE id = ?";
            default:
                return "UPDATE app_sessions_users SET endTime = ?, durationSec = ? WHERE id = ?";
        }
    }
}
