/*
 * Binds RewardPunishmentWeekUserEntity values into Room's delete or update statement for
 * reward_punishment_week_user, with kind picking the statement. Room calls createQuery to get the
 * SQL, then bind once for each entity. bind casts the object to the entity and hands it to
 * bindEntity, which fills placeholders by position.
 */
package app.data.impl;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblatia.app.data.entity.RewardPunishmentWeekUserEntity;

public final class RewardPunishmentWeekUserModifyAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    // 0 = delete, otherwise update
    public final int kind;

    public RewardPunishmentWeekUserModifyAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `reward_punishment_week_user` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `reward_punishment_week_user` SET `id` = ?,`weekStart` = ?,`weekEnd` = ?,`catId` = ?,`totalRewardCount` = ?,`totalPunishCount` = ?,`doneRewardCount` = ?,`donePunishCount` = ?,`updateTime` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(supportStatement, (RewardPunishmentWeekUserEntity) obj);
                break;
            default:
                bindEntity(supportStatement, (RewardPunishmentWeekUserEntity) obj);
                break;
        }
    }

    /**
     * For delete, only position 1, the id, is bound. For update, positions 1 to 9 follow the SET
     * list and position 10 repeats the id for the WHERE clause, so an entity with id "w1" binds
     * "w1" at both 1 and 10.
     */
    public final void bindEntity(SupportSQLiteStatement supportStatement, RewardPunishmentWeekUserEntity rewardPunishmentWeekUserEntity) {
        switch (this.kind) {
            case 0:
                // A null id binds NULL, and id = NULL matches no row, so nothing is deleted.
                if (rewardPunishmentWeekUserEntity.getId() == null) {
                    supportStatement.bindNull(1);
                } else {
                    supportStatement.bindString(1, rewardPunishmentWeekUserEntity.getId());
                }
                break;
            default:
                if (rewardPunishmentWeekUserEntity.getId() == null) {
                    supportStatement.bindNull(1);
                } else {
                    supportStatement.bindString(1, rewardPunishmentWeekUserEntity.getId());
                }
                if (rewardPunishmentWeekUserEntity.getWeekStart() == null) {
                    supportStatement.bindNull(2);
                } else {
                    supportStatement.bindString(2, rewardPunishmentWeekUserEntity.getWeekStart());
                }
                if (rewardPunishmentWeekUserEntity.getWeekEnd() == null) {
                    supportStatement.bindNull(3);
                } else {
                    supportStatement.bindString(3, rewardPunishmentWeekUserEntity.getWeekEnd());
                }
                // The count and time fields bind as SQLite integers.
                supportStatement.bindLong(4, rewardPunishmentWeekUserEntity.getCatId());
                supportStatement.bindLong(5, rewardPunishmentWeekUserEntity.getTotalRewardCount());
                supportStatement.bindLong(6, rewardPunishmentWeekUserEntity.getTotalPunishCount());
                supportStatement.bindLong(7, rewardPunishmentWeekUserEntity.getDoneRewardCount());
                supportStatement.bindLong(8, rewardPunishmentWeekUserEntity.getDonePunishCount());
                supportStatement.bindLong(9, rewardPunishmentWeekUserEntity.getUpdateTime());
                // Binds the same id as position 1, so the update can rewrite every column of the
                // row but never moves it to a new id.
                if (rewardPunishmentWeekUserEntity.getId() == null) {
                    supportStatement.bindNull(10);
                } else {
                    supportStatement.bindString(10, rewardPunishmentWeekUserEntity.getId());
                }
                break;
        }
    }
}
