package app.data.impl;

import database.RoomDatabase;
import database.SharedSqlStatement;

public final class GoalRewardPunishmentDefaultsSql extends SharedSqlStatement {
    public final int variant;

    public GoalRewardPunishmentDefaultsSql(RoomDatabase database, int populate) {
        super(database);
        this.variant = populate;
    }

    @Override
    public final String createQuery() {
        // Variant 0 deletes one category's defaults. Any other value empties
        // goals_reward_punishment_defaults.
        switch (this.variant) {
            case 0:
                return "DELETE FROM goals_reward_punishment_defaults WHERE catId = ?";
            default:
                return "DELETE FROM goals_reward_punishment_defaults";
        }
    }
}
