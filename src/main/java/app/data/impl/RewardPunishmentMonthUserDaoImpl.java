package app.data.impl;

import android.os.CancellationSignal;

import app.data.dao.DaoTask;
import app.viewmodel.coroutines.HomeDateRangeContinuation;

import com.oblatia.app.data.dao.RewardPunishmentMonthUserDao;
import com.oblatia.app.data.entity.RewardPunishmentMonthUserEntity;

import d3.d0;
import d3.h0_2;
import app.ui.screens.b_2;

import kotlin.coroutines.Continuation;

/**
 * Implements RewardPunishmentMonthUserDao. The short interface methods a to d delegate to the
 * named methods below.
 */
public final class RewardPunishmentMonthUserDaoImpl implements RewardPunishmentMonthUserDao {

    public final d0 database;

    public final w3.a_2 insertionAdapter;

    public final w3.j_2 updateAdapter;

    public RewardPunishmentMonthUserDaoImpl(d0 database) {
        this.database = database;
        this.insertionAdapter = new w3.a_2(this, database, 18);
        new RewardPunishmentMonthUserWriteAdapter(database, 0);
        new RewardPunishmentMonthUserWriteAdapter(database, 1);
        // updateAdapter is the shared statement that DaoCleanupTask variant 0 runs for deleteAll.
        this.updateAdapter = new w3.j_2(this, database, 2);
    }

    @Override
    public final Object a(Continuation continuation) {
        return getAll(continuation);
    }

    @Override
    public final Object b(Continuation continuation) {
        return deleteAll(continuation);
    }

    @Override
    public final Object c(RewardPunishmentMonthUserEntity rewardPunishmentMonthUserEntity, Continuation continuation) {
        return update(rewardPunishmentMonthUserEntity, continuation);
    }

    @Override
    public final Object d(int categoryId, String yearMonth, HomeDateRangeContinuation homeDateRangeContinuation) {
        return findByCategoryAndMonth(categoryId, yearMonth, homeDateRangeContinuation);
    }

    public final Object deleteAll(Continuation continuation) {
        // Variant 0 is required here because that branch casts the target to this class.
        return b_2.L(this.database, new DaoCleanupTask(this, 0), continuation);
    }

    public final Object findByCategoryAndMonth(int categoryId, String yearMonth, HomeDateRangeContinuation homeDateRangeContinuation) {
        // The first argument equals the placeholder count, 2 here and 0 in getAll. Indices 1 and 2
        // bind category, then month.
        h0_2 query = h0_2.a(2, "SELECT * FROM reward_punishment_month_user WHERE catId = ? AND yearMonth = ?");
        query.D(categoryId, 1);
        query.n(2, yearMonth);
        // Each call gets a fresh CancellationSignal. Loader variant 1 serves this lookup, and 0
        // serves getAll.
        return b_2.K(this.database, new CancellationSignal(), new RewardPunishmentMonthLoader(this, query, 1), homeDateRangeContinuation);
    }

    public final Object getAll(Continuation continuation) {
        // Rows come back with the greatest yearMonth first.
        h0_2 query = h0_2.a(0, "SELECT `reward_punishment_month_user`.`id` AS `id`, `reward_punishment_month_user`.`yearMonth` AS `yearMonth`, `reward_punishment_month_user`.`catId` AS `catId`, `reward_punishment_month_user`.`totalRewardCount` AS `totalRewardCount`, `reward_punishment_month_user`.`totalPunishCount` AS `totalPunishCount`, `reward_punishment_month_user`.`doneRewardCount` AS `doneRewardCount`, `reward_punishment_month_user`.`donePunishCount` AS `donePunishCount`, `reward_punishment_month_user`.`updateTime` AS `updateTime` FROM reward_punishment_month_user ORDER BY yearMonth DESC");
        return b_2.K(this.database, new CancellationSignal(), new RewardPunishmentMonthLoader(this, query, 0), continuation);
    }

    public final Object update(RewardPunishmentMonthUserEntity rewardPunishmentMonthUserEntity, Continuation continuation) {
        // Writes go through DaoTask type 16 with this DAO and the entity.
        return b_2.L(this.database, new DaoTask(16, this, rewardPunishmentMonthUserEntity), continuation);
    }
}
