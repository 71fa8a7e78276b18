/*
 * Supplies SQL for shared statements on reward_punishment_user, one per variant. Variants 0 and 1
 * set a done flag, and variants 2 and 3 set a completion percent together with its flag. Each of
 * these targets one catId and date, whose values are bound last. Any other variant deletes every
 * row.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class RewardPunishmentUserUpdateQuery extends SharedSQLiteStatement {

    // Selects which statement this instance provides
    public final int variant;

    public RewardPunishmentUserUpdateQuery(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "UPDATE reward_punishment_user SET rewardDone = ? WHERE catId = ? AND date = ?";
            case 1:
                return "UPDATE reward_punishment_user SET punishDone = ? WHERE catId = ? AND date = ?";
            case 2:
                return "UPDATE reward_punishment_user SET rewardCompletionPercent = ?, rewardDone = ? WHERE catId = ? AND date = ?";
            case 3:
                return "UPDATE reward_punishment_user SET punishCompletionPercent = ?, punishDone = ? WHERE catId = ? AND date = ?";
            default:
                return "DELETE FROM reward_punishment_user";
        }
    }
}
