/*
 * Implements the weekly reward and punishment DAO on Room over reward_punishment_week_user. Reads
 * build pooled queries and run them through RewardPunishmentWeekCallable with a
 * CancellationSignal. deleteAll and update run in write transactions through DaoCleanupTask and
 * DaoTask, each of which receives this object as its owner. The constructor sets the database and
 * adapter fields before any of these run.
 */
package app.data.impl;

import workdb.DeleteWorkTagQuery;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import android.os.CancellationSignal;

import com.oblatia.app.data.dao.RewardPunishmentWeekUserDao;
import com.oblatia.app.data.entity.RewardPunishmentWeekUserEntity;


import app.data.dao.DaoTask;

import kotlin.coroutines.Continuation;

public final class RewardPunishmentWeekUserDao_Impl implements RewardPunishmentWeekUserDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertionAdapter;
    public final DeleteWorkTagQuery updateAdapter;

    public RewardPunishmentWeekUserDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertAdapter(this, roomDatabase, 20);
        new RewardPunishmentWeekUserModifyAdapter(roomDatabase, 0);
        new RewardPunishmentWeekUserModifyAdapter(roomDatabase, 1);
        this.updateAdapter = new DeleteWorkTagQuery(this, roomDatabase, 3);
    }

    /**
     * Sorts by the weekStart text, so newest first only holds when weekStart is stored in a
     * sortable form such as year-month-day.
     */
    @Override // com.oblatia.app.data.dao.RewardPunishmentWeekUserDao
    public final Object getAll(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new RewardPunishmentWeekCallable(this, RoomSQLiteQuery.acquire("SELECT `reward_punishment_week_user`.`id` AS `id`, `reward_punishment_week_user`.`weekStart` AS `weekStart`, `reward_punishment_week_user`.`weekEnd` AS `weekEnd`, `reward_punishment_week_user`.`catId` AS `catId`, `reward_punishment_week_user`.`totalRewardCount` AS `totalRewardCount`, `reward_punishment_week_user`.`totalPunishCount` AS `totalPunishCount`, `reward_punishment_week_user`.`doneRewardCount` AS `doneRewardCount`, `reward_punishment_week_user`.`donePunishCount` AS `donePunishCount`, `reward_punishment_week_user`.`updateTime` AS `updateTime` FROM reward_punishment_week_user ORDER BY weekStart DESC", 0), 0), continuation);
    }

    /**
     * Runs DaoCleanupTask with selector 1 and this DAO as owner inside a write transaction.
     */
    @Override // com.oblatia.app.data.dao.RewardPunishmentWeekUserDao
    public final Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DaoCleanupTask(this, 1), continuation);
    }

    /**
     * Both arguments must match exactly: catId as an integer and weekStart as the stored string,
     * compared by equality, so a differently formatted date finds nothing.
     */
    @Override // com.oblatia.app.data.dao.RewardPunishmentWeekUserDao
    public final Object getByCatAndWeek(int i, String str, Continuation homeViewModelMContinuation) {
        RoomSQLiteQuery roomSqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM reward_punishment_week_user WHERE catId = ? AND weekStart = ?", 2);
        roomSqlQueryAcquire.bindLong(1, i);
        roomSqlQueryAcquire.bindString(2, str);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new RewardPunishmentWeekCallable(this, roomSqlQueryAcquire, 1), homeViewModelMContinuation);
    }

    /**
     * Passes the entity to DaoTask with selector 18 and this DAO as owner, inside a write
     * transaction.
     */
    @Override // com.oblatia.app.data.dao.RewardPunishmentWeekUserDao
    public final Object update(RewardPunishmentWeekUserEntity rewardPunishmentWeekUserEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DaoTask(18, this, rewardPunishmentWeekUserEntity), continuation);
    }
}
