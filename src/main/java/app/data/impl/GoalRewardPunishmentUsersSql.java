/*
 * Supplies one of two fixed DELETE texts for goals_reward_punishment_users, picked by variant;
 * GoalRewardPunishmentUserDaoImpl stores its variant 0 instance as deleteQuery.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class GoalRewardPunishmentUsersSql extends SharedSQLiteStatement {
    public final int variant;

    public GoalRewardPunishmentUsersSql(RoomDatabase database, int populate) {
        super(database);
        this.variant = populate;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Variant 0 binds one catId; any other variant empties the table.
                return "DELETE FROM goals_reward_punishment_users WHERE catId = ?";
            default:
                return "DELETE FROM goals_reward_punishment_users";
        }
    }
}
