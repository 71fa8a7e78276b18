/*
 * Supplies six fixed DELETE texts over summary_usage_user, summary_usage_week_user and
 * summary_usage_month_user, picked by variant; 0 to 2 clear a whole table and bind nothing, 3 and
 * above remove matching rows by one bound value.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class SummaryUsageUserSql extends SharedSQLiteStatement {
    public final int variant;

    public SummaryUsageUserSql(RoomDatabase database, int populate) {
        super(database);
        this.variant = populate;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM summary_usage_user";
            case 1:
                return "DELETE FROM summary_usage_week_user";
            case 2:
                return "DELETE FROM summary_usage_month_user";
            case 3:
                return "DELETE FROM summary_usage_user WHERE date = ?";
            case 4:
                // The bound value is joined with '%', so it matches as a prefix: binding x removes
                // every row whose weekStartDate begins with x, and a '%' or '_' inside x also acts
                // as a wildcard.
                return "DELETE FROM summary_usage_week_user WHERE weekStartDate LIKE ?||'%'";
            default:
                // Every variant above 4 ends here and binds one month value.
                return "DELETE FROM summary_usage_month_user WHERE month = ?";
        }
    }
}
