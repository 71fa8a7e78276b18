package app.data.impl;

import android.os.CancellationSignal;

import com.oblatia.app.data.dao.RewardPunishmentWeekUserDao;
import com.oblatia.app.data.entity.RewardPunishmentWeekUserEntity;

import app.viewmodel.coroutines.HomeViewModelMContinuation;

import app.data.dao.DaoTask;

import kotlin.coroutines.Continuation;

public final class RewardPunishmentWeekUserDao_Impl implements RewardPunishmentWeekUserDao {
    public final d3.d0 database;
    public final w3.a_2 insertAdapter;
    public final w3.j_2 statement;

    public RewardPunishmentWeekUserDao_Impl(d3.d0 roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new w3.a_2(this, roomDatabase, 20);
        new RewardPunishmentWeekUserModifyAdapter(roomDatabase, 0);
        new RewardPunishmentWeekUserModifyAdapter(roomDatabase, 1);
        this.statement = new w3.j_2(this, roomDatabase, 3);
    }

    @Override // com.oblatia.app.data.dao.RewardPunishmentWeekUserDao
    public final Object getAll(Continuation continuation) {
        // Rows are ordered by weekStart descending, as stored. The last argument to
        // RewardPunishmentWeekCallable is 0 here and 1 in getByCatAndWeek.
        return j4.b_2.K(this.database, new CancellationSignal(), new RewardPunishmentWeekCallable(this, d3.h0_2.a(0, "SELECT `reward_punishment_week_user`.`id` AS `id`, `reward_punishment_week_user`.`weekStart` AS `weekStart`, `reward_punishment_week_user`.`weekEnd` AS `weekEnd`, `reward_punishment_week_user`.`catId` AS `catId`, `reward_punishment_week_user`.`totalRewardCount` AS `totalRewardCount`, `reward_punishment_week_user`.`totalPunishCount` AS `totalPunishCount`, `reward_punishment_week_user`.`doneRewardCount` AS `doneRewardCount`, `reward_punishment_week_user`.`donePunishCount` AS `donePunishCount`, `reward_punishment_week_user`.`updateTime` AS `updateTime` FROM reward_punishment_week_user ORDER BY weekStart DESC"), 0), continuation);
    }

    @Override // com.oblatia.app.data.dao.RewardPunishmentWeekUserDao
    public final Object deleteAll(Continuation continuation) {
        return j4.b_2.L(this.database, new DaoCleanupTask(this, 1), continuation);
    }

    @Override // com.oblatia.app.data.dao.RewardPunishmentWeekUserDao
    public final Object getByCatAndWeek(int i, String str, HomeViewModelMContinuation homeViewModelMContinuation) {
        // The 2 matches the two ? marks. catId goes to position 1 and the week start to position
        // 2, in the order of the WHERE clause.
        d3.h0_2 roomSqlQueryAcquire = d3.h0_2.a(2, "SELECT * FROM reward_punishment_week_user WHERE catId = ? AND weekStart = ?");
        roomSqlQueryAcquire.D(i, 1);
        roomSqlQueryAcquire.n(2, str);
        return j4.b_2.K(this.database, new CancellationSignal(), new RewardPunishmentWeekCallable(this, roomSqlQueryAcquire, 1), homeViewModelMContinuation);
    }

    @Override // com.oblatia.app.data.dao.RewardPunishmentWeekUserDao
    public final Object update(RewardPunishmentWeekUserEntity rewardPunishmentWeekUserEntity, Continuation continuation) {
        // The entity goes to DaoTask with selector 18, so this selector must stay tied to this
        // DAO's update.
        return j4.b_2.L(this.database, new DaoTask(18, this, rewardPunishmentWeekUserEntity), continuation);
    }
}
