/*
 * Supplies Room's delete and update statements for one RewardPunishmentMonthUserEntity row and
 * binds an entity's fields to them. Room's adapter compiles the createQuery SQL and then calls
 * bind for each entity before executing. The positions written in bindEntity must therefore follow
 * the placeholder order of the matching SQL.
 */
package app.data.impl;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblatia.app.data.entity.RewardPunishmentMonthUserEntity;


public final class RewardPunishmentMonthUserWriteAdapter extends EntityDeletionOrUpdateAdapter<Object> {

    // 0 is the delete statement, any other value the update statement
    public final int variant;

    public RewardPunishmentMonthUserWriteAdapter(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `reward_punishment_month_user` WHERE `id` = ?";
            default:
                // UPDATE OR ABORT stops this statement and undoes its change if a constraint
                // fails.
                return "UPDATE OR ABORT `reward_punishment_month_user` SET `id` = ?,`yearMonth` = ?,`catId` = ?,`totalRewardCount` = ?,`totalPunishCount` = ?,`doneRewardCount` = ?,`donePunishCount` = ?,`updateTime` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast means an argument of any other type fails with ClassCastException. Both
        // branches delegate to bindEntity, which switches on variant itself.
        switch (this.variant) {
            case 0:
                bindEntity(statement, (RewardPunishmentMonthUserEntity) obj);
                return;
            default:
                bindEntity(statement, (RewardPunishmentMonthUserEntity) obj);
                return;
        }
    }

    public final void bindEntity(SupportSQLiteStatement statement, RewardPunishmentMonthUserEntity rewardPunishmentMonthUserEntity) {
        switch (this.variant) {
            case 0:
                // The delete has one placeholder, the row key. A null id binds NULL, and `id` =
                // NULL matches no row.
                if (rewardPunishmentMonthUserEntity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, rewardPunishmentMonthUserEntity.getId());
                }
                return;
            default:
                // Positions 1 to 8 fill the SET list in column order and position 9 fills the
                // WHERE key. The id is bound at both 1 and 9, so the row keeps its key and only
                // the other seven columns change.
                if (rewardPunishmentMonthUserEntity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, rewardPunishmentMonthUserEntity.getId());
                }
                if (rewardPunishmentMonthUserEntity.getYearMonth() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, rewardPunishmentMonthUserEntity.getYearMonth());
                }
                // Unlike the string id and yearMonth, the numeric columns are bound as longs with
                // no null check.
                statement.bindLong(3, rewardPunishmentMonthUserEntity.getCatId());
                statement.bindLong(4, rewardPunishmentMonthUserEntity.getTotalRewardCount());
                statement.bindLong(5, rewardPunishmentMonthUserEntity.getTotalPunishCount());
                statement.bindLong(6, rewardPunishmentMonthUserEntity.getDoneRewardCount());
                statement.bindLong(7, rewardPunishmentMonthUserEntity.getDonePunishCount());
                statement.bindLong(8, rewardPunishmentMonthUserEntity.getUpdateTime());
                if (rewardPunishmentMonthUserEntity.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, rewardPunishmentMonthUserEntity.getId());
                }
                return;
        }
    }
}
