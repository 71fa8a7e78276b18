package app.data.impl

import android.os.CancellationSignal
import app.data.dao.DaoTask
import app.ui.screens.AppUiUtils
import com.oblatia.app.data.dao.DailyUsageDao
import com.oblatia.app.data.entity.DailyUsageUserEntity
import d3.d0
import roomdb.RoomSqlQuery
import workdb.a_2

class DailyUsageDaoImpl : DailyUsageDao {
    val database: d0
    val insertionAdapter: a_2
    val deleteByDateStatement: SharedSqlStatement2
    val deleteAllStatement: SharedSqlStatement2
    val updateStatement: SharedSqlStatement2

    constructor(database: d0) {
        this.database = database
        insertionAdapter = a_2(this, database, 15)
        SharedSqlStatement2(database, 0)
        deleteByDateStatement = SharedSqlStatement2(database, 1)
        deleteAllStatement = SharedSqlStatement2(database, 2)
        updateStatement = SharedSqlStatement2(database, 3)
    }

    override suspend fun deleteByDate(date: String?): Any? {
        return AppUiUtils.executeSuspend(
            database,
            DaoTask(13, this, date)
        )
    }

    /**
     * A null date binds NULL, and date = NULL matches no row, so a null date finds nothing. The
     * same holds for the other null-date queries here.
     */
    override suspend fun getUsageByDate(date: String?): Any? {
        val statement = RoomSqlQuery.acquire(1, "SELECT * FROM daily_usage_user WHERE date = ?")
        if (date == null) statement.bindNull(1) else statement.bindString(1, date)
        return AppUiUtils.executeWithCancellation(
            database,
            CancellationSignal(),
            QueryCallable2(this, statement, 3)
        )
    }

    /**
     * SUM yields NULL, not 0, when no row matches, so the result can be null.
     */
    override suspend fun getTotalDurationSec(catId: Int, slot: Int, date: String?): Any? {
        val statement = RoomSqlQuery.acquire(
            3,
            "SELECT SUM(durationSec) FROM daily_usage_user WHERE date = ? AND catId = ? AND isOffline = ?"
        )
        if (date == null) statement.bindNull(1) else statement.bindString(1, date)
        statement.bindLong(catId, 2)
        statement.bindLong(slot, 3)
        return AppUiUtils.executeWithCancellation(
            database,
            CancellationSignal(),
            QueryCallable2(this, statement, 1)
        )
    }

    override suspend fun getUsagesForCategory(catId: Int, slot: Int, date: String): Any? {
        val statement = RoomSqlQuery.acquire(
            3,
            "SELECT * FROM daily_usage_user WHERE date = ? AND catId = ? AND isOffline = ?"
        )
        statement.bindString(1, date)
        statement.bindLong(catId, 2)
        statement.bindLong(slot, 3)
        return AppUiUtils.executeWithCancellation(
            database,
            CancellationSignal(),
            QueryCallable2(this, statement, 0)
        )
    }

    /**
     * Returns at most 100 rows, newest date first, with rows on the same date ordered by catId,
     * slotIndex and isOffline. Dates are compared as stored, so the order is chronological only if
     * the stored format sorts that way.
     */
    override suspend fun getRecentUsages(): Any? {
        val statement = RoomSqlQuery.acquire(
            0,
            "SELECT `daily_usage_user`.`id` AS `id`, `daily_usage_user`.`date` AS `date`, `daily_usage_user`.`catId` AS `catId`, `daily_usage_user`.`slotIndex` AS `slotIndex`, `daily_usage_user`.`isOffline` AS `isOffline`, `daily_usage_user`.`durationSec` AS `durationSec`, `daily_usage_user`.`updateTime` AS `updateTime` FROM daily_usage_user ORDER BY date DESC, catId, slotIndex, isOffline LIMIT 100"
        )
        return AppUiUtils.executeWithCancellation(
            database,
            CancellationSignal(),
            QueryCallable2(this, statement, 6)
        )
    }

    /**
     * Each row is tested on its own, not a day's total. A row of exactly 3600 seconds is left out,
     * and a date with two 2000-second rows is not returned.
     */
    override suspend fun getDatesWithLongUsage(): Any? {
        val statement = RoomSqlQuery.acquire(
            0,
            "SELECT DISTINCT date FROM daily_usage_user WHERE durationSec > 3600 ORDER BY date"
        )
        return AppUiUtils.executeWithCancellation(
            database,
            CancellationSignal(),
            QueryCallable2(this, statement, 4)
        )
    }

    override suspend fun getSlotUsagesForDate(date: String?): Any? {
        var sql = "SELECT * FROM daily_usage_user WHERE date = ? ORDER BY catId, slotIndex, isOffline"
        val statement = RoomSqlQuery.acquire(1, sql)
        if (date == null) statement.bindNull(1) else statement.bindString(1, date)
        return AppUiUtils.executeWithCancellation(
            database,
            CancellationSignal(),
            QueryCallable2(this, statement, 5)
        )
    }

    override suspend fun insertUsage(usage: DailyUsageUserEntity): Any? {
        return AppUiUtils.executeSuspend(
            database,
            DaoTask(12, this, usage)
        )
    }

    override suspend fun deleteAllUsages(): Any? {
        return AppUiUtils.executeSuspend(
            database,
            ReleaseStatementCallable(this, 1)
        )
    }

    /**
     * COUNT always yields one row, so LIMIT 1 does not cut the count short, and every call gets a
     * single true-or-false answer.
     */
    override suspend fun hasUsageForCategory(catId: Int, date: String?): Any? {
        val statement = RoomSqlQuery.acquire(
            2,
            "SELECT COUNT(*) > 0 FROM daily_usage_user WHERE catId = ? AND date = ? LIMIT 1"
        )
        statement.bindLong(catId, 1)
        if (date == null) statement.bindNull(2) else statement.bindString(2, date)
        return AppUiUtils.executeWithCancellation(
            database,
            CancellationSignal(),
            QueryCallable2(this, statement, 7)
        )
    }

    override suspend fun resetUsages(): Any? {
        return AppUiUtils.executeSuspend(
            database,
            ReleaseStatementCallable(this, 0)
        )
    }

    /**
     * Rows are grouped by slotIndex, and only slots that have rows are returned, so an empty slot
     * is absent rather than zero. Each result row holds hour (the slotIndex) and totalSeconds.
     */
    override suspend fun getHourlyTotals(catId: Int, slot: Int, date: String?): Any? {
        val statement = RoomSqlQuery.acquire(3,
            "\n        SELECT slotIndex as hour, SUM(durationSec) as totalSeconds \n        FROM daily_usage_user \n        WHERE date = ? AND catId = ? AND isOffline = ? \n        GROUP BY slotIndex\n        ORDER BY slotIndex\n    ")
        if (date == null) statement.bindNull(1) else statement.bindString(1, date)
        statement.bindLong(catId, 2)
        statement.bindLong(slot, 3)
        return AppUiUtils.executeWithCancellation(
            database,
            CancellationSignal(),
            QueryCallable2(this, statement, 2)
        )
    }
}
