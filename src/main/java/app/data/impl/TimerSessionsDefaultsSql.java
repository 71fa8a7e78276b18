/*
 * Supplies one of two fixed DELETE texts for timer_sessions_defaults, picked by variant.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class TimerSessionsDefaultsSql extends SharedSQLiteStatement {
    public final int variant;

    public TimerSessionsDefaultsSql(RoomDatabase database, int populate) {
        super(database);
        this.variant = populate;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Variant 0 binds one catId; every other variant deletes every row.
                return "DELETE FROM timer_sessions_defaults WHERE catId = ?";
            default:
                return "DELETE FROM timer_sessions_defaults";
        }
    }
}
