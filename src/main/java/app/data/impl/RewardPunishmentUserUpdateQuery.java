package app.data.impl;

import d3.d0;
import d3.j0_2;

/**
 * Variants 0 to 3 change the rows matching one catId and date. Every other value falls to the
 * default.
 */
public final class RewardPunishmentUserUpdateQuery extends j0_2 {

    // Selects which statement this instance provides
    public final int variant;

    public RewardPunishmentUserUpdateQuery(d0 roomDatabase, int variant) {
        this.variant = variant;
        super(roomDatabase);
    }

    @Override
    public final String b() {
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
                // No WHERE clause, so this empties reward_punishment_user entirely.
                return "DELETE FROM reward_punishment_user";
        }
    }
}
