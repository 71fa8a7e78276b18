/*
 * Implements the monthly reward and punishment DAO on reward_punishment_month_user with Room.
 * Reads build a RoomSQLiteQuery and hand it, with a RewardPunishmentMonthLoader, to
 * CoroutinesRoom. Writes wrap a DaoTask or DaoCleanupTask and run in a transaction. Every
 * operation therefore suspends the caller instead of blocking it. The one-letter methods a to d
 * only forward to the named operations.
 */
package app.data.impl;

import workdb.DeleteWorkTagQuery;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import android.os.CancellationSignal;

import app.data.dao.DaoTask;

import com.oblatia.app.data.dao.RewardPunishmentMonthUserDao;
import com.oblatia.app.data.entity.RewardPunishmentMonthUserEntity;


import kotlin.coroutines.Continuation;

public final class RewardPunishmentMonthUserDaoImpl implements RewardPunishmentMonthUserDao {

    public final RoomDatabase database;

    public final EntityInsertAdapter insertionAdapter;

    /**
     * Read by DaoCleanupTask variant 0, which executes it inside a transaction with no arguments
     * bound.
     */
    public final DeleteWorkTagQuery updateAdapter;

    public RewardPunishmentMonthUserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(this, database, 18);
        new RewardPunishmentMonthUserWriteAdapter(database, 0);
        new RewardPunishmentMonthUserWriteAdapter(database, 1);
        this.updateAdapter = new DeleteWorkTagQuery(this, database, 2);
    }

    public final Object a(Continuation continuation) {
        return getAll(continuation);
    }

    public final Object b(Continuation continuation) {
        return deleteAll(continuation);
    }

    public final Object c(RewardPunishmentMonthUserEntity rewardPunishmentMonthUserEntity, Continuation continuation) {
        return update(rewardPunishmentMonthUserEntity, continuation);
    }

    public final Object d(int categoryId, String yearMonth, Continuation homeDateRangeContinuation) {
        return findByCategoryAndMonth(categoryId, yearMonth, homeDateRangeContinuation);
    }

    public final Object deleteAll(Continuation continuation) {
        // true runs the task in a transaction. Variant 0 tells DaoCleanupTask to cast this object
        // to RewardPunishmentMonthUserDaoImpl and run its updateAdapter.
        return CoroutinesRoom.execute(this.database, true, new DaoCleanupTask(this, 0), continuation);
    }

    public final Object findByCategoryAndMonth(int categoryId, String yearMonth, Continuation homeDateRangeContinuation) {
        // There are two placeholders, so acquire reserves 2 bind slots. categoryId fills slot 1
        // and yearMonth fills slot 2, matching catId = ? AND yearMonth = ?.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM reward_punishment_month_user WHERE catId = ? AND yearMonth = ?", 2);
        query.bindLong(1, categoryId);
        query.bindString(2, yearMonth);
        // false skips a wrapping transaction for this read, and the CancellationSignal lets the
        // query stop if the coroutine is cancelled. Loader variant 1 serves this lookup and
        // variant 0 serves the full list.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new RewardPunishmentMonthLoader(this, query, 1), homeDateRangeContinuation);
    }

    public final Object getAll(Continuation continuation) {
        // Lists every row with explicit column aliases, ordered by yearMonth from highest to
        // lowest. It takes no arguments, hence 0 slots.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `reward_punishment_month_user`.`id` AS `id`, `reward_punishment_month_user`.`yearMonth` AS `yearMonth`, `reward_punishment_month_user`.`catId` AS `catId`, `reward_punishment_month_user`.`totalRewardCount` AS `totalRewardCount`, `reward_punishment_month_user`.`totalPunishCount` AS `totalPunishCount`, `reward_punishment_month_user`.`doneRewardCount` AS `doneRewardCount`, `reward_punishment_month_user`.`donePunishCount` AS `donePunishCount`, `reward_punishment_month_user`.`updateTime` AS `updateTime` FROM reward_punishment_month_user ORDER BY yearMonth DESC", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new RewardPunishmentMonthLoader(this, query, 0), continuation);
    }

    public final Object update(RewardPunishmentMonthUserEntity rewardPunishmentMonthUserEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DaoTask(16, this, rewardPunishmentMonthUserEntity), continuation);
    }
}
