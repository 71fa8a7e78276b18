/*
 * Implements SummaryUsageDao over a RoomDatabase for three summary tables, one keyed by date, one
 * by weekStartDate and one by month. Writes run through CoroutinesRoom.execute inside a
 * transaction, each passing a fixed code to DaoTask or ReleaseStatementsCallable. Reads acquire a
 * RoomSQLiteQuery, bind its arguments, and hand it with a numeric variant to QueryCallable; the
 * result is then cast to the declared return type. Each method builds its own query, so no call
 * depends on another having run first.
 */
package app.data.impl

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.flow.Flow

import android.os.CancellationSignal
import app.data.dao.DaoTask
import com.oblatia.app.data.dao.SummaryUsageDao
import com.oblatia.app.data.entity.SummaryUsageMonthUserEntity
import com.oblatia.app.data.entity.SummaryUsageUserEntity
import com.oblatia.app.data.entity.SummaryUsageWeekUserEntity

/**
 * The casts of QueryCallable's result to lists and flows cannot check their type arguments at run
 * time. With a mismatched variant, the cast itself still succeeds, and the error shows up later as
 * a ClassCastException where an element is used.
 */
@Suppress("UNCHECKED_CAST")
class SummaryUsageDaoImpl(
    database: RoomDatabase
) : SummaryUsageDao {
    @JvmField val database = database
    /**
     * The three insert adapters share one class and differ only in the trailing code 0, 1 or 2.
     * Each is built once here and kept for the DAO's lifetime.
     */
    @JvmField val userInsertAdapter = SummaryUsageInsertAdapter(database, 0)

    @JvmField val weekInsertAdapter = SummaryUsageInsertAdapter(database, 1)

    @JvmField val monthInsertAdapter = SummaryUsageInsertAdapter(database, 2)

    /**
     * Update and delete statements likewise share SummaryUsageUserSql and are told apart by codes
     * 0 to 3.
     */
    @JvmField val userUpdateAdapter = SummaryUsageUserSql(database, 0)

    @JvmField val weekUpdateAdapter = SummaryUsageUserSql(database, 1)

    @JvmField val monthUpdateAdapter = SummaryUsageUserSql(database, 2)

    @JvmField val userDeleteAdapter = SummaryUsageUserSql(database, 3)

    init {
        // Two further statements are created but not kept.
        SummaryUsageUserSql(database, 4)
        SummaryUsageUserSql(database, 5)
    }

    override suspend fun insertUser(user: SummaryUsageUserEntity) {
        // The true argument runs the task inside a database transaction, and the call suspends
        // until it completes. The three inserts differ only in the code passed: 19, 20 or 21.
        CoroutinesRoom.execute(database, true, DaoTask(19, this, user))
    }

    override suspend fun insertWeekUser(user: SummaryUsageWeekUserEntity) {
        CoroutinesRoom.execute(database, true, DaoTask(20, this, user))
    }

    override suspend fun insertMonthUser(user: SummaryUsageMonthUserEntity) {
        CoroutinesRoom.execute(database, true, DaoTask(21, this, user))
    }

    override suspend fun getUserById(id: String?): SummaryUsageUserEntity? {
        val _rawQuery = RoomSQLiteQuery.acquire("SELECT * FROM summary_usage_user WHERE id = ?", 1)
        // A null id is bound as SQL NULL. Because `id = NULL` is never true in SQLite, the query
        // then matches no row.
        if (id == null) {
            _rawQuery.bindNull(1)
        } else {
            _rawQuery.bindString(1, id)
        }
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        val _cancellationSignal = CancellationSignal()
        // Each query method in this class passes a different QueryCallable variant, covering 0
        // through 12, and that number alone ties a query to how its rows are read.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, QueryCallable(this, _rawQuery, 10)) as SummaryUsageUserEntity?
    }

    override suspend fun getWeekUserById(id: String?): SummaryUsageWeekUserEntity? {
        val _rawQuery = RoomSQLiteQuery.acquire("SELECT * FROM summary_usage_week_user WHERE id = ?", 1)
        if (id == null) {
            _rawQuery.bindNull(1)
        } else {
            _rawQuery.bindString(1, id)
        }
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, QueryCallable(this, _rawQuery, 11)) as SummaryUsageWeekUserEntity?
    }

    override suspend fun getMonthUserById(id: String?): SummaryUsageMonthUserEntity? {
        val _rawQuery = RoomSQLiteQuery.acquire("SELECT * FROM summary_usage_month_user WHERE id = ?", 1)
        if (id == null) {
            _rawQuery.bindNull(1)
        } else {
            _rawQuery.bindString(1, id)
        }
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, QueryCallable(this, _rawQuery, 12)) as SummaryUsageMonthUserEntity?
    }

    override suspend fun getUsersOrderedByUpdate(): List<SummaryUsageUserEntity> {
        // Each column is named and aliased explicitly, and the rows come newest updateTime first.
        val _rawQuery = RoomSQLiteQuery.acquire("SELECT `summary_usage_user`.`id` AS `id`, `summary_usage_user`.`date` AS `date`, `summary_usage_user`.`catId` AS `catId`, `summary_usage_user`.`totalSec` AS `totalSec`, `summary_usage_user`.`updateTime` AS `updateTime` FROM summary_usage_user ORDER BY updateTime DESC", 0)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, QueryCallable(this, _rawQuery, 6)) as List<SummaryUsageUserEntity>
    }

    override suspend fun getAllWeekUsers(): List<SummaryUsageWeekUserEntity> {
        val _rawQuery = RoomSQLiteQuery.acquire("SELECT `summary_usage_week_user`.`id` AS `id`, `summary_usage_week_user`.`weekStartDate` AS `weekStartDate`, `summary_usage_week_user`.`catId` AS `catId`, `summary_usage_week_user`.`avgDailySec` AS `avgDailySec`, `summary_usage_week_user`.`updateTime` AS `updateTime` FROM summary_usage_week_user ORDER BY updateTime DESC", 0)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, QueryCallable(this, _rawQuery, 7)) as List<SummaryUsageWeekUserEntity>
    }

    override suspend fun getAllMonthUsers(): List<SummaryUsageMonthUserEntity> {
        val _rawQuery = RoomSQLiteQuery.acquire("SELECT `summary_usage_month_user`.`id` AS `id`, `summary_usage_month_user`.`month` AS `month`, `summary_usage_month_user`.`catId` AS `catId`, `summary_usage_month_user`.`avgDailySec` AS `avgDailySec`, `summary_usage_month_user`.`updateTime` AS `updateTime` FROM summary_usage_month_user ORDER BY updateTime DESC", 0)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, QueryCallable(this, _rawQuery, 8)) as List<SummaryUsageMonthUserEntity>
    }

    override fun getAllUsersFlow(): Flow<List<SummaryUsageUserEntity>> {
        // Unlike the other reads, this does not suspend. createFlow runs the callable again each
        // time summary_usage_user is written, reusing the single query acquired here. With no
        // ORDER BY, row order is whatever SQLite returns.
        val _rawQuery = RoomSQLiteQuery.acquire("SELECT `summary_usage_user`.`id` AS `id`, `summary_usage_user`.`date` AS `date`, `summary_usage_user`.`catId` AS `catId`, `summary_usage_user`.`totalSec` AS `totalSec`, `summary_usage_user`.`updateTime` AS `updateTime` FROM summary_usage_user", 0)
        val _tableNames = arrayOf("summary_usage_user")
        return CoroutinesRoom.createFlow(database, false, _tableNames, QueryCallable(this, _rawQuery, 9)) as Flow<List<SummaryUsageUserEntity>>
    }

    override suspend fun getDailyUsagePeriods(catId: Int): List<UsageData> {
        // usageMinutes uses integer division, so seconds round down; for example, 150 totalSec
        // gives 2. In the three plain period reads, completionRate is the constant 0.0.
        val _rawQuery = RoomSQLiteQuery.acquire("SELECT date as period, (totalSec / 60) as usageMinutes, 0.0 as completionRate FROM summary_usage_user WHERE catId = ? ORDER BY date DESC LIMIT ?", 2)
        // catId fills slot 1 and 15 fills the LIMIT slot 2, so at most 15 periods come back, highest first.
        _rawQuery.bindLong(1, catId.toLong())
        _rawQuery.bindLong(2, 15L)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, QueryCallable(this, _rawQuery, 0)) as List<UsageData>
    }

    override suspend fun getWeeklyUsagePeriods(catId: Int): List<UsageData> {
        val _rawQuery = RoomSQLiteQuery.acquire("SELECT weekStartDate as period, (avgDailySec / 60) as usageMinutes, 0.0 as completionRate FROM summary_usage_week_user WHERE catId = ? ORDER BY weekStartDate DESC LIMIT ?", 2)
        _rawQuery.bindLong(1, catId.toLong())
        _rawQuery.bindLong(2, 15L)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, QueryCallable(this, _rawQuery, 1)) as List<UsageData>
    }

    override suspend fun getMonthlyUsagePeriods(catId: Int): List<UsageData> {
        val _rawQuery = RoomSQLiteQuery.acquire("SELECT month as period, (avgDailySec / 60) as usageMinutes, 0.0 as completionRate FROM summary_usage_month_user WHERE catId = ? ORDER BY month DESC LIMIT ?", 2)
        _rawQuery.bindLong(1, catId.toLong())
        _rawQuery.bindLong(2, 15L)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, QueryCallable(this, _rawQuery, 2)) as List<UsageData>
    }

    override suspend fun getMonthlyUsagePeriodsWithCompletion(catId: Int): List<UsageData> {
        // The LEFT JOIN keeps months with no goal row. In that case g.dailyGoalMin is NULL, the
        // CASE test is not true, and completionRate is 0.0, as it is for a goal of 0. Dividing by
        // 60.0 keeps fractions: avgDailySec 1800 with dailyGoalMin 60 gives 30.0 / 60 * 100 =
        // 50.0, while usageMinutes for that row is the whole number 30. A catId with several goal
        // rows yields one output row per goal row.
        val _rawQuery = RoomSQLiteQuery.acquire("\n        SELECT s.month as period,\n               (s.avgDailySec / 60) as usageMinutes,\n               CASE WHEN g.dailyGoalMin > 0 \n                    THEN CAST((s.avgDailySec / 60.0) / g.dailyGoalMin * 100 AS REAL)\n                    ELSE 0.0 \n               END as completionRate\n        FROM summary_usage_month_user s\n        LEFT JOIN goals_reward_punishment_users g ON s.catId = g.catId\n        WHERE s.catId = ? \n        ORDER BY s.month DESC \n        LIMIT ?\n    ", 2)
        _rawQuery.bindLong(1, catId.toLong())
        _rawQuery.bindLong(2, 15L)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, QueryCallable(this, _rawQuery, 5)) as List<UsageData>
    }

    override suspend fun getWeeklyUsagePeriodsWithCompletion(catId: Int): List<UsageData> {
        // Same shape as the monthly query, keyed on weekStartDate. LIMIT counts joined rows, so
        // repeated goal rows use up part of the 15.
        val _rawQuery = RoomSQLiteQuery.acquire("\n        SELECT s.weekStartDate as period,\n               (s.avgDailySec / 60) as usageMinutes,\n               CASE WHEN g.dailyGoalMin > 0 \n                    THEN CAST((s.avgDailySec / 60.0) / g.dailyGoalMin * 100 AS REAL)\n                    ELSE 0.0 \n               END as completionRate\n        FROM summary_usage_week_user s\n        LEFT JOIN goals_reward_punishment_users g ON s.catId = g.catId\n        WHERE s.catId = ? \n        ORDER BY s.weekStartDate DESC \n        LIMIT ?\n    ", 2)
        _rawQuery.bindLong(1, catId.toLong())
        _rawQuery.bindLong(2, 15L)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, QueryCallable(this, _rawQuery, 4)) as List<UsageData>
    }

    override suspend fun getDailyUsagePeriodsWithCompletion(catId: Int): List<UsageData> {
        // Uses totalSec rather than avgDailySec: 2700 seconds against a 30-minute goal gives 45.0
        // / 30 * 100 = 150.0, so rates above 100 come back uncapped.
        val _rawQuery = RoomSQLiteQuery.acquire("\n        SELECT s.date as period, \n               (s.totalSec / 60) as usageMinutes,\n               CASE WHEN g.dailyGoalMin > 0 \n                    THEN CAST((s.totalSec / 60.0) / g.dailyGoalMin * 100 AS REAL)\n                    ELSE 0.0 \n               END as completionRate\n        FROM summary_usage_user s\n        LEFT JOIN goals_reward_punishment_users g ON s.catId = g.catId\n        WHERE s.catId = ? \n        ORDER BY s.date DESC \n        LIMIT ?\n    ", 2)
        _rawQuery.bindLong(1, catId.toLong())
        _rawQuery.bindLong(2, 15L)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, QueryCallable(this, _rawQuery, 3)) as List<UsageData>
    }

    override suspend fun deleteAllUsers() {
        // The three clear-all methods run ReleaseStatementsCallable in a transaction and differ
        // only in the code passed: 0, 1 or 2.
        CoroutinesRoom.execute(database, true, ReleaseStatementsCallable(this, 0))
    }

    override suspend fun deleteAllWeekUsers() {
        CoroutinesRoom.execute(database, true, ReleaseStatementsCallable(this, 1))
    }

    override suspend fun deleteAllMonthUsers() {
        CoroutinesRoom.execute(database, true, ReleaseStatementsCallable(this, 2))
    }

    override suspend fun deleteUserById(date: String) {
        // The parameter is named date but is passed on unchanged with code 22; nothing here checks
        // or binds it.
        CoroutinesRoom.execute(database, true, DaoTask(22, this, date))
    }
}
