package app.data.impl

import android.os.CancellationSignal
import app.data.dao.DaoTask
import app.data.dao.SummaryUsageDao
import app.data.entity.SummaryUsageMonthUserEntity
import app.data.entity.SummaryUsageUserEntity
import app.data.entity.SummaryUsageWeekUserEntity

/**
 * Results come back as Any and are cast to the declared types, so the generic list casts need the
 * unchecked-cast suppression.
 */
@Suppress("UNCHECKED_CAST")
class SummaryUsageDaoImpl(
    database: d3.d0
) : SummaryUsageDao {
    val __db = database
    /**
     * Indices 0, 1 and 2 pair with the day, week and month entities in the same order for the
     * insert adapters and the delete-all statements.
     */
    val __insertAdapterOfSummaryUsageUserEntity = SummaryUsageInsertAdapter(database, 0)

    val __insertAdapterOfSummaryUsageWeekUserEntity = SummaryUsageInsertAdapter(database, 1)

    val __insertAdapterOfSummaryUsageMonthUserEntity = SummaryUsageInsertAdapter(database, 2)

    val __preparedStmtOfDeleteAllUsers = SummaryUsageStatement(database, 0)

    val __preparedStmtOfDeleteAllWeekUsers = SummaryUsageStatement(database, 1)

    val __preparedStmtOfDeleteAllMonthUsers = SummaryUsageStatement(database, 2)

    val __preparedStmtOfDeleteUserById = SummaryUsageStatement(database, 3)

    init {
        // Two further statements are created but not kept.
        SummaryUsageStatement(database, 4)
        SummaryUsageStatement(database, 5)
    }

    override suspend fun insertUser(user: SummaryUsageUserEntity) {
        // Codes 19, 20, 21 and 22 are each used by exactly one method here (the three inserts and
        // deleteUserById); keep them distinct when adding methods.
        j4.b_2.L(__db, DaoTask(19, this, user))
    }

    override suspend fun insertWeekUser(user: SummaryUsageWeekUserEntity) {
        j4.b_2.L(__db, DaoTask(20, this, user))
    }

    override suspend fun insertMonthUser(user: SummaryUsageMonthUserEntity) {
        j4.b_2.L(__db, DaoTask(21, this, user))
    }

    override suspend fun getUserById(id: String?): SummaryUsageUserEntity? {
        // The first argument to a() equals the number of ? placeholders in the SQL: 1 here, 0 for
        // the unfiltered lists, 2 for the period queries.
        val _rawQuery = d3.h0_2.a(1, "SELECT * FROM summary_usage_user WHERE id = ?")
        // A null id takes the x(1) path instead of n(1, id), so slot 1 is filled one way or the
        // other before the query runs.
        if (id == null) {
            _rawQuery.x(1)
        } else {
            _rawQuery.n(1, id)
        }
        val _cancellationSignal = CancellationSignal()
        return j4.b_2.K(__db, _cancellationSignal, SummaryUsageCallable(this, _rawQuery, 10)) as SummaryUsageUserEntity?
    }

    override suspend fun getWeekUserById(id: String?): SummaryUsageWeekUserEntity? {
        val _rawQuery = d3.h0_2.a(1, "SELECT * FROM summary_usage_week_user WHERE id = ?")
        if (id == null) {
            _rawQuery.x(1)
        } else {
            _rawQuery.n(1, id)
        }
        val _cancellationSignal = CancellationSignal()
        return j4.b_2.K(__db, _cancellationSignal, SummaryUsageCallable(this, _rawQuery, 11)) as SummaryUsageWeekUserEntity?
    }

    override suspend fun getMonthUserById(id: String?): SummaryUsageMonthUserEntity? {
        val _rawQuery = d3.h0_2.a(1, "SELECT * FROM summary_usage_month_user WHERE id = ?")
        if (id == null) {
            _rawQuery.x(1)
        } else {
            _rawQuery.n(1, id)
        }
        val _cancellationSignal = CancellationSignal()
        return j4.b_2.K(__db, _cancellationSignal, SummaryUsageCallable(this, _rawQuery, 12)) as SummaryUsageMonthUserEntity?
    }

    override suspend fun getUsersOrderedByUpdate(): List<SummaryUsageUserEntity> {
        val _rawQuery = d3.h0_2.a(0, "SELECT `summary_usage_user`.`id` AS `id`, `summary_usage_user`.`date` AS `date`, `summary_usage_user`.`catId` AS `catId`, `summary_usage_user`.`totalSec` AS `totalSec`, `summary_usage_user`.`updateTime` AS `updateTime` FROM summary_usage_user ORDER BY updateTime DESC")
        val _cancellationSignal = CancellationSignal()
        return j4.b_2.K(__db, _cancellationSignal, SummaryUsageCallable(this, _rawQuery, 6)) as List<SummaryUsageUserEntity>
    }

    override suspend fun getAllWeekUsers(): List<SummaryUsageWeekUserEntity> {
        val _rawQuery = d3.h0_2.a(0, "SELECT `summary_usage_week_user`.`id` AS `id`, `summary_usage_week_user`.`weekStartDate` AS `weekStartDate`, `summary_usage_week_user`.`catId` AS `catId`, `summary_usage_week_user`.`avgDailySec` AS `avgDailySec`, `summary_usage_week_user`.`updateTime` AS `updateTime` FROM summary_usage_week_user ORDER BY updateTime DESC")
        val _cancellationSignal = CancellationSignal()
        return j4.b_2.K(__db, _cancellationSignal, SummaryUsageCallable(this, _rawQuery, 7)) as List<SummaryUsageWeekUserEntity>
    }

    override suspend fun getAllMonthUsers(): List<SummaryUsageMonthUserEntity> {
        val _rawQuery = d3.h0_2.a(0, "SELECT `summary_usage_month_user`.`id` AS `id`, `summary_usage_month_user`.`month` AS `month`, `summary_usage_month_user`.`catId` AS `catId`, `summary_usage_month_user`.`avgDailySec` AS `avgDailySec`, `summary_usage_month_user`.`updateTime` AS `updateTime` FROM summary_usage_month_user ORDER BY updateTime DESC")
        val _cancellationSignal = CancellationSignal()
        return j4.b_2.K(__db, _cancellationSignal, SummaryUsageCallable(this, _rawQuery, 8)) as List<SummaryUsageMonthUserEntity>
    }

    override fun getAllUsersFlow(): s3.g_2<List<SummaryUsageUserEntity>> {
        // There is no ORDER BY here, so unlike getUsersOrderedByUpdate the row order is not
        // defined by SQL.
        val _rawQuery = d3.h0_2.a(0, "SELECT `summary_usage_user`.`id` AS `id`, `summary_usage_user`.`date` AS `date`, `summary_usage_user`.`catId` AS `catId`, `summary_usage_user`.`totalSec` AS `totalSec`, `summary_usage_user`.`updateTime` AS `updateTime` FROM summary_usage_user")
        // This names the only table the query reads; keep it in step with the FROM clause if the
        // query gains a join.
        val _tableNames = arrayOf("summary_usage_user")
        return j4.b_2.J(__db, _tableNames, SummaryUsageCallable(this, _rawQuery, 9)) as s3.g_2<List<SummaryUsageUserEntity>>
    }

    override suspend fun getDailyUsagePeriods(catId: Int): List<UsagePeriod> {
        // When totalSec holds an integer, totalSec / 60 is integer division, so 150 seconds
        // reports 2 minutes. completionRate is fixed at 0.0 so this query returns the same three
        // columns as the WithCompletion variants.
        val _rawQuery = d3.h0_2.a(2, "SELECT date as period, (totalSec / 60) as usageMinutes, 0.0 as completionRate FROM summary_usage_user WHERE catId = ? ORDER BY date DESC LIMIT ?")
        // D takes the value first and the slot second, the reverse of n(1, id). catId fills slot 1
        // and 15 fills the LIMIT slot 2, so at most 15 periods come back, highest first.
        _rawQuery.D(catId.toLong(), 1)
        _rawQuery.D(15L, 2)
        val _cancellationSignal = CancellationSignal()
        return j4.b_2.K(__db, _cancellationSignal, SummaryUsageCallable(this, _rawQuery, 0)) as List<UsagePeriod>
    }

    override suspend fun getWeeklyUsagePeriods(catId: Int): List<UsagePeriod> {
        // Week rows carry avgDailySec, so usageMinutes here is a daily average, not a weekly
        // total.
        val _rawQuery = d3.h0_2.a(2, "SELECT weekStartDate as period, (avgDailySec / 60) as usageMinutes, 0.0 as completionRate FROM summary_usage_week_user WHERE catId = ? ORDER BY weekStartDate DESC LIMIT ?")
        _rawQuery.D(catId.toLong(), 1)
        _rawQuery.D(15L, 2)
        val _cancellationSignal = CancellationSignal()
        return j4.b_2.K(__db, _cancellationSignal, SummaryUsageCallable(this, _rawQuery, 1)) as List<UsagePeriod>
    }

    override suspend fun getMonthlyUsagePeriods(catId: Int): List<UsagePeriod> {
        val _rawQuery = d3.h0_2.a(2, "SELECT month as period, (avgDailySec / 60) as usageMinutes, 0.0 as completionRate FROM summary_usage_month_user WHERE catId = ? ORDER BY month DESC LIMIT ?")
        _rawQuery.D(catId.toLong(), 1)
        _rawQuery.D(15L, 2)
        val _cancellationSignal = CancellationSignal()
        return j4.b_2.K(__db, _cancellationSignal, SummaryUsageCallable(this, _rawQuery, 2)) as List<UsagePeriod>
    }

    override suspend fun getMonthlyUsagePeriodsWithCompletion(catId: Int): List<UsagePeriod> {
        // completionRate divides by 60.0 so it keeps fractions while usageMinutes truncates. For
        // example, avgDailySec 5400 with dailyGoalMin 120 gives 90 minutes and 75.0. With no
        // matching goal row, the LEFT JOIN leaves dailyGoalMin NULL, the CASE falls to 0.0 and the
        // month still appears. A goal of 0 or less also gives 0.0 instead of dividing by zero. If
        // several goal rows share the catId, each month repeats once per goal row, and the repeats
        // count toward the limit of 15.
        val _rawQuery = d3.h0_2.a(2, "\n        SELECT s.month as period,\n               (s.avgDailySec / 60) as usageMinutes,\n               CASE WHEN g.dailyGoalMin > 0 \n                    THEN CAST((s.avgDailySec / 60.0) / g.dailyGoalMin * 100 AS REAL)\n                    ELSE 0.0 \n               END as completionRate\n        FROM summary_usage_month_user s\n        LEFT JOIN goals_reward_punishment_users g ON s.catId = g.catId\n        WHERE s.catId = ? \n        ORDER BY s.month DESC \n        LIMIT ?\n    ")
        _rawQuery.D(catId.toLong(), 1)
        _rawQuery.D(15L, 2)
        val _cancellationSignal = CancellationSignal()
        return j4.b_2.K(__db, _cancellationSignal, SummaryUsageCallable(this, _rawQuery, 5)) as List<UsagePeriod>
    }

    override suspend fun getWeeklyUsagePeriodsWithCompletion(catId: Int): List<UsagePeriod> {
        val _rawQuery = d3.h0_2.a(2, "\n        SELECT s.weekStartDate as period,\n               (s.avgDailySec / 60) as usageMinutes,\n               CASE WHEN g.dailyGoalMin > 0 \n                    THEN CAST((s.avgDailySec / 60.0) / g.dailyGoalMin * 100 AS REAL)\n                    ELSE 0.0 \n               END as completionRate\n        FROM summary_usage_week_user s\n        LEFT JOIN goals_reward_punishment_users g ON s.catId = g.catId\n        WHERE s.catId = ? \n        ORDER BY s.weekStartDate DESC \n        LIMIT ?\n    ")
        _rawQuery.D(catId.toLong(), 1)
        _rawQuery.D(15L, 2)
        val _cancellationSignal = CancellationSignal()
        return j4.b_2.K(__db, _cancellationSignal, SummaryUsageCallable(this, _rawQuery, 4)) as List<UsagePeriod>
    }

    override suspend fun getDailyUsagePeriodsWithCompletion(catId: Int): List<UsagePeriod> {
        // This uses totalSec rather than an average, so one day's total is compared to the daily
        // goal. For example, 150 seconds against a 5 minute goal gives usageMinutes 2 and
        // completionRate 50.0.
        val _rawQuery = d3.h0_2.a(2, "\n        SELECT s.date as period, \n               (s.totalSec / 60) as usageMinutes,\n               CASE WHEN g.dailyGoalMin > 0 \n                    THEN CAST((s.totalSec / 60.0) / g.dailyGoalMin * 100 AS REAL)\n                    ELSE 0.0 \n               END as completionRate\n        FROM summary_usage_user s\n        LEFT JOIN goals_reward_punishment_users g ON s.catId = g.catId\n        WHERE s.catId = ? \n        ORDER BY s.date DESC \n        LIMIT ?\n    ")
        _rawQuery.D(catId.toLong(), 1)
        _rawQuery.D(15L, 2)
        val _cancellationSignal = CancellationSignal()
        return j4.b_2.K(__db, _cancellationSignal, SummaryUsageCallable(this, _rawQuery, 3)) as List<UsagePeriod>
    }

    override suspend fun deleteAllUsers() {
        j4.b_2.L(__db, SummaryUsageDeleteAllCallable(this, 0))
    }

    override suspend fun deleteAllWeekUsers() {
        j4.b_2.L(__db, SummaryUsageDeleteAllCallable(this, 1))
    }

    override suspend fun deleteAllMonthUsers() {
        j4.b_2.L(__db, SummaryUsageDeleteAllCallable(this, 2))
    }

    override suspend fun deleteUserById(id: String?) {
        j4.b_2.L(__db, DaoTask(22, this, id))
    }

    override suspend fun syncAllUsage() = kotlin.jvm.internal.l_2.S(this)
}
