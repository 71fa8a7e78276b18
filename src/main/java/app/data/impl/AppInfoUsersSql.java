/*
 * Holds four fixed SQL texts for app_info_Users, chosen by variant, for Room to compile once and
 * reuse.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class AppInfoUsersSql extends SharedSQLiteStatement {
    public final int variant;

    public AppInfoUsersSql(RoomDatabase database, int populate) {
        super(database);
        this.variant = populate;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 bind three parameters in order: the new value, updatedAt, then
                // packageName.
                return "UPDATE app_info_Users SET categoryId = ?, updatedAt = ? WHERE packageName = ?";
            case 1:
                return "UPDATE app_info_Users SET isExcluded = ?, updatedAt = ? WHERE packageName = ?";
            case 2:
                // Variant 2 deletes by packageName; 3 and any other value wipe the table.
                return "DELETE FROM app_info_Users WHERE packageName = ?";
            default:
                return "DELETE FROM app_info_Users";
        }
    }
}
