/*
 * Supplies one of two fixed DELETE texts for goals_reward_punishment_defaults, picked by variant.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class GoalRewardPunishmentDefaultsSql extends SharedSQLiteStatement {
    public final int variant;

    public GoalRewardPunishmentDefaultsSql(RoomDatabase database, int populate) {
        super(database);
        this.variant = populate;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Variant 0 binds one catId and removes that category's rows; every other variant
                // empties the table.
                return "DELETE FROM goals_reward_punishment_defaults WHERE catId = ?";
            default:
                return "DELETE FROM goals_reward_punishment_defaults";
        }
    }
}
