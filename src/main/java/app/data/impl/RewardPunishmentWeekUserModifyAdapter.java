package app.data.impl;

import com.oblatia.app.data.entity.RewardPunishmentWeekUserEntity;

/**
 * One class serves both statements for reward_punishment_week_user, with kind choosing between
 * them. Kind 0 deletes by id; any other value updates every column by id.
 */
public final class RewardPunishmentWeekUserModifyAdapter extends d3.k_2 {
    // 0 = delete, otherwise update
    public final int kind;

    public RewardPunishmentWeekUserModifyAdapter(d3.d0 roomDatabase, int i) {
        super(roomDatabase, 0);
        this.kind = i;
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `reward_punishment_week_user` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `reward_punishment_week_user` SET `id` = ?,`weekStart` = ?,`weekEnd` = ?,`catId` = ?,`totalRewardCount` = ?,`totalPunishCount` = ?,`doneRewardCount` = ?,`donePunishCount` = ?,`updateTime` = ? WHERE `id` = ?";
        }
    }

    /**
     * Both arms call bindEntity, so the split by kind happens only there.
     */
    @Override // d3.k_2
    public final void d(h3.g_2 supportStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(supportStatement, (RewardPunishmentWeekUserEntity) obj);
                break;
            default:
                bindEntity(supportStatement, (RewardPunishmentWeekUserEntity) obj);
                break;
        }
    }

    public final void bindEntity(h3.g_2 supportStatement, RewardPunishmentWeekUserEntity rewardPunishmentWeekUserEntity) {
        switch (this.kind) {
            // The delete SQL has one ?, so only the id goes in, at position 1.
            case 0:
                if (rewardPunishmentWeekUserEntity.getId() == null) {
                    supportStatement.x(1);
                } else {
                    supportStatement.n(1, rewardPunishmentWeekUserEntity.getId());
                }
                break;
            // The update SQL has ten ? marks: nine SET columns, then the id again at position 10
            // for the WHERE clause. Positions 1 and 10 must get the same id, or the row would be
            // renamed instead of matched.
            default:
                if (rewardPunishmentWeekUserEntity.getId() == null) {
                    supportStatement.x(1);
                } else {
                    supportStatement.n(1, rewardPunishmentWeekUserEntity.getId());
                }
                if (rewardPunishmentWeekUserEntity.getWeekStart() == null) {
                    supportStatement.x(2);
                } else {
                    supportStatement.n(2, rewardPunishmentWeekUserEntity.getWeekStart());
                }
                if (rewardPunishmentWeekUserEntity.getWeekEnd() == null) {
                    supportStatement.x(3);
                } else {
                    supportStatement.n(3, rewardPunishmentWeekUserEntity.getWeekEnd());
                }
                // Positions 4 to 9 follow the SET order: catId, the four counts, then updateTime.
                supportStatement.D(rewardPunishmentWeekUserEntity.getCatId(), 4);
                supportStatement.D(rewardPunishmentWeekUserEntity.getTotalRewardCount(), 5);
                supportStatement.D(rewardPunishmentWeekUserEntity.getTotalPunishCount(), 6);
                supportStatement.D(rewardPunishmentWeekUserEntity.getDoneRewardCount(), 7);
                supportStatement.D(rewardPunishmentWeekUserEntity.getDonePunishCount(), 8);
                supportStatement.D(rewardPunishmentWeekUserEntity.getUpdateTime(), 9);
                if (rewardPunishmentWeekUserEntity.getId() == null) {
                    supportStatement.x(10);
                } else {
                    supportStatement.n(10, rewardPunishmentWeekUserEntity.getId());
                }
                break;
        }
    }
}
