/*
 * Supplies one of two fixed DELETE statements for app_info_defaults, picked by variant when
 * SharedSQLiteStatement first needs the SQL.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class AppInfoDefaultsSql extends SharedSQLiteStatement {
    public final int variant;

    public AppInfoDefaultsSql(RoomDatabase database, int populate) {
        super(database);
        this.variant = populate;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Variant 0 takes one bound parameter, the packageName; every other variant clears
                // the whole table.
                return "DELETE FROM app_info_defaults WHERE packageName = ?";
            default:
                return "DELETE FROM app_info_defaults";
        }
    }
}
