/*
 * Supplies the SQL for shared statements on app_settings, one per variant. Variant 0 sets
 * defaultCategoryId and variant 1 sets categoryRewardPunishmentEnabled, each together with
 * updatedAt on the row with id 1. Any other value deletes every settings row.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class AppSettingsUpdateQuery extends SharedSQLiteStatement {

    // Selects which statement this instance provides
    public final int variant;

    public AppSettingsUpdateQuery(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "UPDATE app_settings SET defaultCategoryId = ?, updatedAt = ? WHERE id = 1";
            case 1:
                return "UPDATE app_settings SET categoryRewardPunishmentEnabled = ?, updatedAt = ? WHERE id = 1";
            default:
                return "DELETE FROM app_settings";
        }
    }
}
