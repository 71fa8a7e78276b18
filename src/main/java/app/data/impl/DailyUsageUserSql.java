/*
 * Supplies four fixed SQL texts for daily_usage_user, picked by variant.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class DailyUsageUserSql extends SharedSQLiteStatement {
    public final int variant;

    public DailyUsageUserSql(RoomDatabase database, int populate) {
        super(database);
        this.variant = populate;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Variant 0 adds the bound seconds to the stored total instead of replacing it,
                // for example a durationSec of 120 plus 30 becomes 150; parameters are the
                // increment, updateTime and id.
                return "UPDATE daily_usage_user SET durationSec = durationSec + ?, updateTime = ? WHERE id = ?";
            case 1:
                return "DELETE FROM daily_usage_user WHERE date = ?";
            case 2:
                // Variant 2 binds nothing and removes rows whose total is above 3600 seconds; a
                // row of exactly 3600 stays.
                return "DELETE FROM daily_usage_user WHERE durationSec > 3600";
            default:
                return "DELETE FROM daily_usage_user";
        }
    }
}
