/*
 * Gives coroutine and Flow access to goals_reward_punishment_users: reads of all rows, one
 * category, rows updated on a given day and a row count; a live Flow of all rows; and insert,
 * update, bulk insert and delete by category. Each read acquires a RoomSQLiteQuery, binds any
 * argument and wraps it in a GoalRewardCallable with a different kind number per method, 0 to 4.
 * Every write is run by CoroutinesRoom with inTransaction true, through
 * GoalRewardPunishmentUserCallable, DaoTask or TransactionRunner. insertAdapter and updateAdapter
 * are built once here and read by GoalRewardPunishmentUserCallable.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;

import android.os.CancellationSignal;

import app.data.dao.DaoTask;

import com.oblatia.app.data.dao.GoalRewardPunishmentUserDao;
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity;


import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class GoalRewardPunishmentUserDaoImpl implements GoalRewardPunishmentUserDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityUpdateAdapter updateAdapter;
    /**
     * Kept in a field, unlike the second GoalRewardPunishmentUsersSql built below; variant 0
     * deletes the rows of one catId.
     */
    public final GoalRewardPunishmentUsersSql deleteQuery;

    public GoalRewardPunishmentUserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 17);
        this.updateAdapter = new EntityUpdateAdapter(this, database, 7);
        this.deleteQuery = new GoalRewardPunishmentUsersSql(database, 0);
        new GoalRewardPunishmentUsersSql(database, 1);
    }

    @Override
    public final Flow observeGoals() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `goals_reward_punishment_users`.`catId` AS `catId`, `goals_reward_punishment_users`.`dailyGoalMin` AS `dailyGoalMin`, `goals_reward_punishment_users`.`goalTimeUnit` AS `goalTimeUnit`, `goals_reward_punishment_users`.`conditionType` AS `conditionType`, `goals_reward_punishment_users`.`rewardText` AS `rewardText`, `goals_reward_punishment_users`.`rewardNumber` AS `rewardNumber`, `goals_reward_punishment_users`.`rewardUnit` AS `rewardUnit`, `goals_reward_punishment_users`.`rewardTimeUnit` AS `rewardTimeUnit`, `goals_reward_punishment_users`.`punishText` AS `punishText`, `goals_reward_punishment_users`.`punishNumber` AS `punishNumber`, `goals_reward_punishment_users`.`punishUnit` AS `punishUnit`, `goals_reward_punishment_users`.`punishTimeUnit` AS `punishTimeUnit`, `goals_reward_punishment_users`.`updateTime` AS `updateTime` FROM goals_reward_punishment_users ORDER BY catId ASC", 0);
        // Room re-runs the query and emits a new list whenever goals_reward_punishment_users
        // changes, including after this DAO's own writes.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"goals_reward_punishment_users"}, new GoalRewardCallable(this, query, 0));
    }

    @Override
    public final Object getUpdatedOnDate(String date, Continuation backupTask) {
        // updateTime is divided by 1000 to turn epoch milliseconds into seconds for 'unixepoch',
        // and date() turns those into a YYYY-MM-DD string in UTC, so the bound argument must be a
        // UTC day in that form, not local time.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM goals_reward_punishment_users \n        WHERE date(updateTime/1000, 'unixepoch') = ?\n        ORDER BY catId ASC\n    ", 1);
        // A null date is bound as SQL NULL; a comparison with NULL is never true, so no row would
        // match.
        if (date == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, date);
        }
        // Read without a transaction and cancellable through the signal, like the other reads
        // here.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new GoalRewardCallable(this, query, 4), backupTask);
    }

    @Override
    public final Object deleteByCategoryId(int catId, Continuation categoryLoadContinuation) {
        // true makes CoroutinesRoom run the TransactionRunner, given the catId and this DAO,
        // inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new TransactionRunner(catId, 2, this), categoryLoadContinuation);
    }

    @Override
    public final Object update(GoalRewardPunishmentUserEntity goalRewardPunishmentUserEntity, Continuation continuation) {
        // Kind 1 selects the update branch of GoalRewardPunishmentUserCallable, which resumes with
        // Unit.
        return CoroutinesRoom.execute(this.database, true, new GoalRewardPunishmentUserCallable(this, goalRewardPunishmentUserEntity, 1), continuation);
    }

    @Override
    public final Object insert(GoalRewardPunishmentUserEntity goalRewardPunishmentUserEntity, Continuation resumeContinuation) {
        // Kind 0 selects the insert branch, which resumes with the new row id as a Long.
        return CoroutinesRoom.execute(this.database, true, new GoalRewardPunishmentUserCallable(this, goalRewardPunishmentUserEntity, 0), resumeContinuation);
    }

    @Override
    public final Object getAll(Continuation continuation) {
        // Same column list and ordering as observeGoals, but read once instead of observed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `goals_reward_punishment_users`.`catId` AS `catId`, `goals_reward_punishment_users`.`dailyGoalMin` AS `dailyGoalMin`, `goals_reward_punishment_users`.`goalTimeUnit` AS `goalTimeUnit`, `goals_reward_punishment_users`.`conditionType` AS `conditionType`, `goals_reward_punishment_users`.`rewardText` AS `rewardText`, `goals_reward_punishment_users`.`rewardNumber` AS `rewardNumber`, `goals_reward_punishment_users`.`rewardUnit` AS `rewardUnit`, `goals_reward_punishment_users`.`rewardTimeUnit` AS `rewardTimeUnit`, `goals_reward_punishment_users`.`punishText` AS `punishText`, `goals_reward_punishment_users`.`punishNumber` AS `punishNumber`, `goals_reward_punishment_users`.`punishUnit` AS `punishUnit`, `goals_reward_punishment_users`.`punishTimeUnit` AS `punishTimeUnit`, `goals_reward_punishment_users`.`updateTime` AS `updateTime` FROM goals_reward_punishment_users ORDER BY catId ASC", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new GoalRewardCallable(this, query, 3), continuation);
    }

    @Override
    public final Object insertAll(List arrayList, Continuation packageListContinuation) {
        // The whole list is written inside one transaction, so its rows commit together.
        return CoroutinesRoom.execute(this.database, true, new DaoTask(15, this, arrayList), packageListContinuation);
    }

    @Override
    public final Object count(Continuation sessionRepositoryContinuation) {
        // COUNT(*) always yields exactly one row, holding 0 for an empty table.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM goals_reward_punishment_users", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new GoalRewardCallable(this, query, 2), sessionRepositoryContinuation);
    }

    @Override
    public final Object getByCategoryId(int catId, Continuation continuation) {
        // SELECT * returns columns in table order rather than the aliased list used by getAll; the
        // int catId widens to long for bindLong with no loss.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM goals_reward_punishment_users WHERE catId = ?", 1);
        query.bindLong(1, catId);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new GoalRewardCallable(this, query, 1), continuation);
    }
}
