package app.data.impl;

import d3.d0;
import d3.j0_2;

/**
 * Both updates target only the row with id 1.
 */
public final class AppSettingsUpdateQuery extends j0_2 {

    // Selects which statement this instance provides
    public final int variant;

    public AppSettingsUpdateQuery(d0 roomDatabase, int variant) {
        this.variant = variant;
        super(roomDatabase);
    }

    @Override
    public final String b() {
        switch (this.variant) {
            case 0:
                return "UPDATE app_settings SET defaultCategoryId = ?, updatedAt = ? WHERE id = 1";
            case 1:
                return "UPDATE app_settings SET categoryRewardPunishmentEnabled = ?, updatedAt = ? WHERE id = 1";
            default:
                // Any value other than 0 or 1 deletes every settings row.
                return "DELETE FROM app_settings";
        }
    }
}
