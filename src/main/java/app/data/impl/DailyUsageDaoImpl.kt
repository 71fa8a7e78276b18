/*
 * Reads and writes the daily_usage_user table through Room, and every method suspends. Reads build
 * a RoomSQLiteQuery and bind date, catId and slot where the SQL needs them. They then run a
 * DailyUsageUserQuery through CoroutinesRoom.execute with a new CancellationSignal and cast its
 * result to the declared type. Writes run a DaoTask or ReleaseStatementCallable in a transaction,
 * passing this instance, whose fields hold the insertion adapter and the DailyUsageUserSql objects
 * built in the constructor.
 */
package app.data.impl

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom

import android.os.CancellationSignal
import app.data.dao.DaoTask
import com.oblatia.app.data.dao.DailyUsageDao
import com.oblatia.app.data.entity.DailyUsageUserEntity
import java.util.ArrayList

class DailyUsageDaoImpl : DailyUsageDao {
    @JvmField val database: RoomDatabase
    @JvmField val insertionAdapter: EntityInsertAdapter
    @JvmField val deleteByDateStatement: DailyUsageUserSql
    @JvmField val deleteAllStatement: DailyUsageUserSql
    @JvmField val updateStatement: DailyUsageUserSql

    constructor(database: RoomDatabase) {
        this.database = database
        insertionAdapter = EntityInsertAdapter(this, database, 15)
        DailyUsageUserSql(database, 0)
        deleteByDateStatement = DailyUsageUserSql(database, 1)
        deleteAllStatement = DailyUsageUserSql(database, 3)
        updateStatement = DailyUsageUserSql(database, 2)
    }

    override suspend fun deleteByDate(date: String?) {
        // The work runs in DaoTask, which receives this instance and the date, inside a
        // transaction.
        CoroutinesRoom.execute(database, true, DaoTask(13, this, date)
        )
    }

    override suspend fun getUsageByDate(date: String?): List<DailyUsageUserEntity> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM daily_usage_user WHERE date = ?", 1)
        // A null date binds NULL, and date = NULL never matches, so the list comes back empty.
        if (date == null) statement.bindNull(1) else statement.bindString(1, date)
        return CoroutinesRoom.execute(database, false, CancellationSignal(),
            DailyUsageUserQuery(this, statement, 3)
        ) as List<DailyUsageUserEntity>
    }

    override suspend fun getTotalDurationSec(catId: Int, slot: Int, date: String?): Int? {
        // Sums durationSec over the matching rows, with slot bound to the isOffline column. Rows
        // of 120 and 300 give 420. With no matching row, SQL SUM returns NULL, so the result is
        // null, not 0.
        val statement = RoomSQLiteQuery.acquire("SELECT SUM(durationSec) FROM daily_usage_user WHERE date = ? AND catId = ? AND isOffline = ?", 3)
        if (date == null) statement.bindNull(1) else statement.bindString(1, date)
        statement.bindLong(2, catId.toLong())
        statement.bindLong(3, slot.toLong())
        return CoroutinesRoom.execute(database, false, CancellationSignal(),
            DailyUsageUserQuery(this, statement, 1)
        ) as Int?
    }

    override suspend fun getUsagesForCategory(catId: Int, slot: Int, date: String): List<DailyUsageUserEntity> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM daily_usage_user WHERE date = ? AND catId = ? AND isOffline = ?", 3)
        // date is non-null here, so it is bound with no null branch.
        statement.bindString(1, date)
        statement.bindLong(2, catId.toLong())
        statement.bindLong(3, slot.toLong())
        return CoroutinesRoom.execute(database, false, CancellationSignal(),
            DailyUsageUserQuery(this, statement, 0)
        ) as List<DailyUsageUserEntity>
    }

    override suspend fun getRecentUsages(): List<DailyUsageUserEntity> {
        // Newest dates first, then catId, slotIndex and isOffline, capped at 100 rows. date is
        // compared as text, so newest-first holds only when the stored form sorts that way, such
        // as zero-padded year-month-day.
        val statement = RoomSQLiteQuery.acquire("SELECT `daily_usage_user`.`id` AS `id`, `daily_usage_user`.`date` AS `date`, `daily_usage_user`.`catId` AS `catId`, `daily_usage_user`.`slotIndex` AS `slotIndex`, `daily_usage_user`.`isOffline` AS `isOffline`, `daily_usage_user`.`durationSec` AS `durationSec`, `daily_usage_user`.`updateTime` AS `updateTime` FROM daily_usage_user ORDER BY date DESC, catId, slotIndex, isOffline LIMIT 100", 0)
        return CoroutinesRoom.execute(database, false, CancellationSignal(),
            DailyUsageUserQuery(this, statement, 6)
        ) as List<DailyUsageUserEntity>
    }

    override suspend fun getDatesWithLongUsage(): List<String> {
        // Tests each row alone, not a day's total. A date whose two rows hold 2000 seconds each is
        // left out, though they add up to 4000, while a single row of 3601 includes it. DISTINCT
        // lists each date once.
        val statement = RoomSQLiteQuery.acquire("SELECT DISTINCT date FROM daily_usage_user WHERE durationSec > 3600 ORDER BY date", 0)
        return CoroutinesRoom.execute(database, false, CancellationSignal(),
            DailyUsageUserQuery(this, statement, 4)
        ) as List<String>
    }

    override suspend fun getSlotUsagesForDate(date: String?): List<DailyUsageUserEntity> {
        var sql = "SELECT * FROM daily_usage_user WHERE date = ? ORDER BY catId, slotIndex, isOffline"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        if (date == null) statement.bindNull(1) else statement.bindString(1, date)
        return CoroutinesRoom.execute(database, false, CancellationSignal(),
            DailyUsageUserQuery(this, statement, 5)
        ) as List<DailyUsageUserEntity>
    }

    override suspend fun insertUsage(usage: DailyUsageUserEntity) {
        // Runs DaoTask with the entity inside a transaction and suspends until it returns.
        CoroutinesRoom.execute(database, true, DaoTask(12, this, usage)
        )
    }

    override suspend fun deleteAllUsages() {
        // Runs ReleaseStatementCallable with number 1 inside a transaction; resetUsages does the
        // same with 0.
        CoroutinesRoom.execute(database, true, ReleaseStatementCallable(this, 1)
        )
    }

    override suspend fun hasUsageForCategory(catId: Int, date: String?): Boolean? {
        // The aggregate yields one row, 1 if any row matches catId and date and 0 otherwise; a
        // null date matches nothing.
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) > 0 FROM daily_usage_user WHERE catId = ? AND date = ? LIMIT 1", 2)
        statement.bindLong(1, catId.toLong())
        if (date == null) statement.bindNull(2) else statement.bindString(2, date)
        return CoroutinesRoom.execute(database, false, CancellationSignal(),
            DailyUsageUserQuery(this, statement, 7)
        ) as Boolean?
    }

    override suspend fun resetUsages() {
        CoroutinesRoom.execute(database, true, ReleaseStatementCallable(this, 0)
        )
    }

    override suspend fun getHourlyTotals(catId: Int, slot: Int, date: String?): List<HourlyUsageData> {
        // Groups matching rows by slotIndex, returned as hour, with summed seconds as totalSeconds
        // in ascending order. Rows of 60 and 90 in slot 3 become one entry, hour 3 with 150. A
        // slot with no rows has no entry at all, rather than a zero.
        val statement = RoomSQLiteQuery.acquire("\n        SELECT slotIndex as hour, SUM(durationSec) as totalSeconds \n        FROM daily_usage_user \n        WHERE date = ? AND catId = ? AND isOffline = ? \n        GROUP BY slotIndex\n        ORDER BY slotIndex\n    ", 3)
        if (date == null) statement.bindNull(1) else statement.bindString(1, date)
        statement.bindLong(2, catId.toLong())
        statement.bindLong(3, slot.toLong())
        return CoroutinesRoom.execute(database, false, CancellationSignal(),
            DailyUsageUserQuery(this, statement, 2)
        ) as List<HourlyUsageData>
    }
}
