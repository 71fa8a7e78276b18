/*
 * Gives coroutine and Flow access to goals_reward_punishment_defaults: a one-shot read of every
 * row, a live stream of the same rows, and an update of one entity. Reads wrap a RoomSQLiteQuery
 * in a GoalRewardPunishmentDefaultCallable and hand it to CoroutinesRoom, with kind 1 for the
 * one-shot read and 0 for the Flow. The update goes through a DaoTask that CoroutinesRoom runs
 * inside a transaction.
 */
package app.data.impl;

import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;

import android.os.CancellationSignal;

import app.data.dao.DaoTask;

import com.oblatia.app.data.dao.GoalRewardPunishmentDefaultDao;
import com.oblatia.app.data.entity.GoalRewardPunishmentDefaultEntity;


public final class GoalRewardPunishmentDefaultDaoImpl implements GoalRewardPunishmentDefaultDao {
    public final RoomDatabase database;
    /**
     * The only adapter stored in a field; the insert adapter and both delete statements built in
     * the constructor are not kept.
     */
    public final EntityUpdateAdapter updateAdapter;

    public GoalRewardPunishmentDefaultDaoImpl(RoomDatabase database) {
        this.database = database;
        new EntityInsertAdapter(this, database, 16);
        this.updateAdapter = new EntityUpdateAdapter(this, database, 6);
        new GoalRewardPunishmentDefaultsSql(database, 0);
        new GoalRewardPunishmentDefaultsSql(database, 1);
    }

    @Override
    public final Object getAll(Continuation continuation) {
        // Rows come sorted by catId ascending so callers see a stable order; the query has no
        // parameters, hence the 0 argument count given to acquire.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `goals_reward_punishment_defaults`.`catId` AS `catId`, `goals_reward_punishment_defaults`.`dailyGoalMin` AS `dailyGoalMin`, `goals_reward_punishment_defaults`.`goalTimeUnit` AS `goalTimeUnit`, `goals_reward_punishment_defaults`.`conditionType` AS `conditionType`, `goals_reward_punishment_defaults`.`rewardText` AS `rewardText`, `goals_reward_punishment_defaults`.`rewardNumber` AS `rewardNumber`, `goals_reward_punishment_defaults`.`rewardUnit` AS `rewardUnit`, `goals_reward_punishment_defaults`.`rewardTimeUnit` AS `rewardTimeUnit`, `goals_reward_punishment_defaults`.`punishText` AS `punishText`, `goals_reward_punishment_defaults`.`punishNumber` AS `punishNumber`, `goals_reward_punishment_defaults`.`punishUnit` AS `punishUnit`, `goals_reward_punishment_defaults`.`punishTimeUnit` AS `punishTimeUnit`, `goals_reward_punishment_defaults`.`updateTime` AS `updateTime` FROM goals_reward_punishment_defaults ORDER BY catId ASC", 0);
        // Read without a transaction; the CancellationSignal lets Room abort the cursor if the
        // coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new GoalRewardPunishmentDefaultCallable(this, query, 1), continuation);
    }

    @Override
    public final Object update(GoalRewardPunishmentDefaultEntity goalRewardPunishmentDefaultEntity, Continuation continuation) {
        // Runs in a transaction; as a write to goals_reward_punishment_defaults it invalidates
        // that table in Room's tracker, so the Flow from observeAll re-queries afterwards.
        return CoroutinesRoom.execute(this.database, true, new DaoTask(14, this, goalRewardPunishmentDefaultEntity), continuation);
    }

    @Override
    public final Flow observeAll() {
        // Same SQL as getAll, but each call acquires its own RoomSQLiteQuery, so the Flow and a
        // one-shot read never share a query object.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `goals_reward_punishment_defaults`.`catId` AS `catId`, `goals_reward_punishment_defaults`.`dailyGoalMin` AS `dailyGoalMin`, `goals_reward_punishment_defaults`.`goalTimeUnit` AS `goalTimeUnit`, `goals_reward_punishment_defaults`.`conditionType` AS `conditionType`, `goals_reward_punishment_defaults`.`rewardText` AS `rewardText`, `goals_reward_punishment_defaults`.`rewardNumber` AS `rewardNumber`, `goals_reward_punishment_defaults`.`rewardUnit` AS `rewardUnit`, `goals_reward_punishment_defaults`.`rewardTimeUnit` AS `rewardTimeUnit`, `goals_reward_punishment_defaults`.`punishText` AS `punishText`, `goals_reward_punishment_defaults`.`punishNumber` AS `punishNumber`, `goals_reward_punishment_defaults`.`punishUnit` AS `punishUnit`, `goals_reward_punishment_defaults`.`punishTimeUnit` AS `punishTimeUnit`, `goals_reward_punishment_defaults`.`updateTime` AS `updateTime` FROM goals_reward_punishment_defaults ORDER BY catId ASC", 0);
        // The table name array tells Room which changes re-run the query; the Flow emits once when
        // collected and again after each change to that table.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"goals_reward_punishment_defaults"}, new GoalRewardPunishmentDefaultCallable(this, query, 0));
    }
}
