package app.data.impl;

import com.oblatia.app.data.entity.RewardPunishmentMonthUserEntity;

import d3.d0;
import d3.k_2;
import database.support.g_2;

/**
 * Supplies delete or update SQL for reward_punishment_month_user by id and binds the matching
 * entity fields. b and bindEntity must agree on each variant.
 */
public final class RewardPunishmentMonthUserWriteAdapter extends k_2 {

    // 0 is the delete statement, any other value the update statement
    public final int variant;

    public RewardPunishmentMonthUserWriteAdapter(d0 roomDatabase, int variant) {
        this.variant = variant;
        super(roomDatabase, 0);
    }

    @Override
    public final String b() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `reward_punishment_month_user` WHERE `id` = ?";
            default:
                // Eight SET placeholders plus the WHERE id make nine, and bindEntity fills them in
                // this order.
                return "UPDATE OR ABORT `reward_punishment_month_user` SET `id` = ?,`yearMonth` = ?,`catId` = ?,`totalRewardCount` = ?,`totalPunishCount` = ?,`doneRewardCount` = ?,`donePunishCount` = ?,`updateTime` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void d(g_2 statement, Object obj) {
        switch (this.variant) {
            case 0:
                // Both branches delegate to bindEntity, which switches on the variant again. A
                // non-RewardPunishmentMonthUserEntity argument fails with ClassCastException.
                bindEntity(statement, (RewardPunishmentMonthUserEntity) obj);
                return;
            default:
                bindEntity(statement, (RewardPunishmentMonthUserEntity) obj);
                return;
        }
    }

    public final void bindEntity(g_2 statement, RewardPunishmentMonthUserEntity rewardPunishmentMonthUserEntity) {
        switch (this.variant) {
            case 0:
                if (rewardPunishmentMonthUserEntity.getId() == null) {
                    statement.x(1);
                } else {
                    statement.n(1, rewardPunishmentMonthUserEntity.getId());
                }
                return;
            default:
                if (rewardPunishmentMonthUserEntity.getId() == null) {
                    statement.x(1);
                } else {
                    statement.n(1, rewardPunishmentMonthUserEntity.getId());
                }
                if (rewardPunishmentMonthUserEntity.getYearMonth() == null) {
                    statement.x(2);
                } else {
                    statement.n(2, rewardPunishmentMonthUserEntity.getYearMonth());
                }
                // catId, the four counts and updateTime go through D, which takes the value first
                // and the index second.
                statement.D(rewardPunishmentMonthUserEntity.getCatId(), 3);
                statement.D(rewardPunishmentMonthUserEntity.getTotalRewardCount(), 4);
                statement.D(rewardPunishmentMonthUserEntity.getTotalPunishCount(), 5);
                statement.D(rewardPunishmentMonthUserEntity.getDoneRewardCount(), 6);
                statement.D(rewardPunishmentMonthUserEntity.getDonePunishCount(), 7);
                statement.D(rewardPunishmentMonthUserEntity.getUpdateTime(), 8);
                // Index 9 is the WHERE key. It comes from the same getter as index 1, so an update
                // leaves id unchanged.
                if (rewardPunishmentMonthUserEntity.getId() == null) {
                    statement.x(9);
                } else {
                    statement.n(9, rewardPunishmentMonthUserEntity.getId());
                }
                return;
        }
    }
}
