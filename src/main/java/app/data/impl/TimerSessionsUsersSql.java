/*
 * Supplies four fixed DELETE texts for timer_sessions_users, picked by variant.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class TimerSessionsUsersSql extends SharedSQLiteStatement {
    public final int variant;

    public TimerSessionsUsersSql(RoomDatabase database, int populate) {
        super(database);
        this.variant = populate;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 each bind one key, catId or id; variant 2 binds nothing and
                // empties the table.
                return "DELETE FROM timer_sessions_users WHERE catId = ?";
            case 1:
                return "DELETE FROM timer_sessions_users WHERE id = ?";
            case 2:
                return "DELETE FROM timer_sessions_users";
            default:
                // Any other variant binds one value and removes rows whose date sorts before it
                // under SQLite's comparison rules.
                return "DELETE FROM timer_sessions_users WHERE date < ?";
        }
    }
}
