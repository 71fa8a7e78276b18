/*
 * Implements the app-session DAO over a RoomDatabase, running every read and write through
 * CoroutinesRoom.execute so callers just suspend. A read acquires a RoomSQLiteQuery sized to its
 * placeholder count, binds arguments in placeholder order, pairs it with a fresh
 * CancellationSignal and an AppSessionUserQuery built with a kind number, then casts the untyped
 * result to the declared type. A write wraps its arguments and this DAO in a task object and
 * passes true for the inTransaction flag, where reads pass false. The insert adapter and prepared
 * statements are built once here as public fields, which those tasks can reach through the DAO
 * reference.
 */
package app.data.impl

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom

import android.os.CancellationSignal
import com.oblatia.app.data.dao.AppSessionUserDao
import com.oblatia.app.data.entity.AppSessionUserEntity
import app.data.dao.DaoTask

/**
 * 会话数据访问实现类（AppSessionUserDaoImpl）。
 * 查询通过可取消的协程执行，写入操作在事务中执行。
 */
class AppSessionUserDaoImpl(@JvmField val database: RoomDatabase) : AppSessionUserDao {

    @JvmField
    val insertionAdapter = EntityInsertAdapter(this, database, 12)

    @JvmField
    val deletionAdapter = EntityUpdateAdapter(this, database, 5)

    @JvmField
    val deleteByPkgNameStatement = AppSessionUserUpdateQuery(database, 3)

    @JvmField
    val sessionStatementH = AppSessionUserUpdateQuery(database, 4)

    @JvmField
    val updateSessionTimesStatement = AppSessionUserUpdateQuery(database, 1)

    @JvmField
    val updateSessionEndStatement = AppSessionUserUpdateQuery(database, 0)

    @JvmField
    val deleteBeforeDateStatement = AppSessionUserUpdateQuery(database, 2)

    @JvmField
    val updateEndAndDurationStatement = AppSessionUserUpdateQuery(database, 5)

    /** 获取应用使用记录总数 */
    override suspend fun getSessionCount(): Int {
        // The second argument of acquire is the bind-slot count and must equal the number of ? in
        // the SQL; it is 0 here because nothing is bound.
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM app_sessions_users", 0)
        val signal = CancellationSignal()
        val callable = AppSessionUserQuery(this, query, 5)
        // The callable returns Any?, so this cast holds only if the kind-5 query yields an Int; a
        // mismatch throws ClassCastException here at run time, not at compile time.
        return CoroutinesRoom.execute(database, false, signal, callable) as Int
    }

    /** 获取所有有使用记录的不同日期 */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getDistinctDates(): List<String> {
        // Descending order here is text order, which matches calendar order only when every stored
        // date string uses one zero-padded, largest-unit-first layout.
        val query = RoomSQLiteQuery.acquire("SELECT DISTINCT date FROM app_sessions_users ORDER BY date DESC", 0)
        val signal = CancellationSignal()
        val callable = AppSessionUserQuery(this, query, 7)
        return CoroutinesRoom.execute(database, false, signal, callable) as List<String>
    }

    /** 按日期获取当日所有使用记录 */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getSessionsByDate(date: String?): List<AppSessionUserEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM app_sessions_users WHERE date = ? ORDER BY startTime ASC", 1)
        // A null date binds SQL NULL, and date = NULL is never true, so the query then matches no
        // rows.
        if (date == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, date)
        }
        val signal = CancellationSignal()
        val callable = AppSessionUserQuery(this, query, 0)
        return CoroutinesRoom.execute(database, false, signal, callable) as List<AppSessionUserEntity>
    }

    /**
     * This passes pkgName with a last argument of 1, where deleteSessionsByDate passes a date with
     * 0 to the same task class.
     */
    override suspend fun deleteSessionsByPkg(pkgName: String) {
        val task = ParameterizedDeleteTask(this, pkgName, 1)
        CoroutinesRoom.execute(database, true, task)
    }

    override suspend fun deleteSession(id: Int) {
        val task = TransactionRunner(id, 1, this)
        CoroutinesRoom.execute(database, true, task)
    }

    /** 获取全部使用记录，按更新时间倒序 */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getAllSessions(): List<AppSessionUserEntity> {
        // Columns are named and aliased one by one, so the result layout does not depend on the
        // table's column order; the row with the latest updateTime comes first.
        val query = RoomSQLiteQuery.acquire("SELECT `app_sessions_users`.`id` AS `id`, `app_sessions_users`.`catId` AS `catId`, `app_sessions_users`.`pkgName` AS `pkgName`, `app_sessions_users`.`date` AS `date`, `app_sessions_users`.`startTime` AS `startTime`, `app_sessions_users`.`endTime` AS `endTime`, `app_sessions_users`.`durationSec` AS `durationSec`, `app_sessions_users`.`isOffline` AS `isOffline`, `app_sessions_users`.`updateTime` AS `updateTime` FROM app_sessions_users ORDER BY updateTime DESC", 0)
        val signal = CancellationSignal()
        val callable = AppSessionUserQuery(this, query, 3)
        return CoroutinesRoom.execute(database, false, signal, callable) as List<AppSessionUserEntity>
    }

    /**
     * 查找同一应用同一日期内与给定时间段重叠，或首尾相距 5 秒以内的最近一条会话。
     */
    override suspend fun findOverlappingSession(
        pkgName: String?,
        date: String?,
        startTime: Long,
        endTime: Long
    ): AppSessionUserEntity? {
        // Bind slots follow the SQL order: 1 is pkgName and 2 is date. Slots 3–4 test an existing
        // row that contains the new span, and 5–6 test one the new span contains. Slots 7–9 and
        // 10–12 test partial overlap at either end. Slot 13 takes startTime, for a row ending
        // within 5000 of it, and slot 14 takes endTime, for a row starting within 5000 of it.
        // Example with start 10000 and end 20000: a row spanning 20003–30000 fails every overlap
        // test, but ABS(20000 − 20003) = 3 ≤ 5000 in the last clause matches it. Of all matches,
        // the row with the latest startTime is returned.
        val query = RoomSQLiteQuery.acquire("\n        SELECT * FROM app_sessions_users \n        WHERE pkgName = ? \n        AND date = ? \n        AND (\n            -- \u5b8c\u5168\u91cd\u53e0\uff1a\u65b0\u4f1a\u8bdd\u88ab\u73b0\u6709\u4f1a\u8bdd\u5305\u542b\n            (startTime <= ? AND endTime >= ?) OR\n            -- \u5b8c\u5168\u91cd\u53e0\uff1a\u73b0\u6709\u4f1a\u8bdd\u88ab\u65b0\u4f1a\u8bdd\u5305\u542b\n            (startTime >= ? AND endTime <= ?) OR\n            -- \u90e8\u5206\u91cd\u53e0\uff1a\u5f00\u59cb\u65f6\u95f4\u91cd\u53e0\n            (startTime <= ? AND endTime > ? AND endTime <= ?) OR\n            -- \u90e8\u5206\u91cd\u53e0\uff1a\u7ed3\u675f\u65f6\u95f4\u91cd\u53e0\n            (startTime >= ? AND startTime < ? AND endTime >= ?) OR\n            -- \u7d27\u5bc6\u8fde\u63a5\uff1a5\u79d2\u5185\u7684\u95f4\u9694\n            (ABS(endTime - ?) <= 5000) OR\n            (ABS(? - startTime) <= 5000)\n        )\n        ORDER BY startTime DESC \n        LIMIT 1\n    ", 14)
        if (pkgName == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, pkgName)
        }
        if (date == null) {
            query.bindNull(2)
        } else {
            query.bindString(2, date)
        }
        // The bind order must track the placeholders above; moving one shifts a timestamp into a
        // different clause with no compile error.
        query.bindLong(3, startTime)
        query.bindLong(4, endTime)
        query.bindLong(5, startTime)
        query.bindLong(6, endTime)
        query.bindLong(7, startTime)
        query.bindLong(8, startTime)
        query.bindLong(9, endTime)
        query.bindLong(10, startTime)
        query.bindLong(11, endTime)
        query.bindLong(12, endTime)
        query.bindLong(13, startTime)
        query.bindLong(14, endTime)
        val signal = CancellationSignal()
        val callable = AppSessionUserQuery(this, query, 2)
        return CoroutinesRoom.execute(database, false, signal, callable) as AppSessionUserEntity?
    }

    /** 指定分类在指定日期是否存在会话记录 */
    override suspend fun hasSessionByCategoryAndDate(catId: Int, date: String?): Boolean {
        // COUNT(*) always returns exactly one row, 1 if any row matches and 0 otherwise, so LIMIT
        // 1 has no effect; the kind-8 callable must turn that value into a Boolean for the cast
        // below.
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) > 0 FROM app_sessions_users WHERE catId = ? AND date = ? LIMIT 1", 2)
        query.bindLong(1, catId.toLong())
        if (date == null) {
            query.bindNull(2)
        } else {
            query.bindString(2, date)
        }
        val signal = CancellationSignal()
        val callable = AppSessionUserQuery(this, query, 8)
        return CoroutinesRoom.execute(database, false, signal, callable) as Boolean
    }

    /** 按包名获取全部使用记录，按开始时间倒序 */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getSessionsByPkg(pkgName: String?): List<AppSessionUserEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM app_sessions_users WHERE pkgName = ? ORDER BY startTime DESC", 1)
        if (pkgName == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, pkgName)
        }
        val signal = CancellationSignal()
        val callable = AppSessionUserQuery(this, query, 4)
        return CoroutinesRoom.execute(database, false, signal, callable) as List<AppSessionUserEntity>
    }

    /** 查找结束时间落在 [minEndTime, maxEndTime] 内的最近一条会话 */
    override suspend fun findLastSessionEndedBetween(
        pkgName: String?,
        minEndTime: Long,
        maxEndTime: Long
    ): AppSessionUserEntity? {
        // The SQL tests the upper bound first, so maxEndTime goes into slot 2 and minEndTime into
        // slot 3. If minEndTime exceeds maxEndTime, no row can satisfy both and nothing is found.
        // Both bounds are inclusive: min 100 and max 200 match a row ending at 200.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM app_sessions_users WHERE pkgName = ? AND endTime <= ? AND endTime >= ? ORDER BY endTime DESC LIMIT 1", 3)
        if (pkgName == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, pkgName)
        }
        query.bindLong(2, maxEndTime)
        query.bindLong(3, minEndTime)
        val signal = CancellationSignal()
        val callable = AppSessionUserQuery(this, query, 9)
        return CoroutinesRoom.execute(database, false, signal, callable) as AppSessionUserEntity?
    }

    override suspend fun insertTimeRecord(record: AppSessionUserEntity) {
        val task = AppSessionUserWriteTask(this, record, 1)
        CoroutinesRoom.execute(database, true, task)
    }

    override suspend fun updateSessionTimes(
        id: Int,
        newStartTime: Long,
        newEndTime: Long,
        newDuration: Int,
        newUpdateTime: Long
    ) {
        // The task takes id last, after the four new values, unlike this method's signature;
        // because id and newDuration are both Int, swapping them would still compile.
        val task = AppSessionUserUpdateTask(this, newStartTime, newEndTime, newDuration, newUpdateTime, id)
        CoroutinesRoom.execute(database, true, task)
    }

    /**
     * 查询指定分类与日期的所有会话记录。
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getSessionsByCategoryAndDate(
        catId: Int,
        date: String?
    ): List<AppSessionUserEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM app_sessions_users WHERE catId = ? AND date = ? ORDER BY startTime ASC", 2)
        query.bindLong(1, catId.toLong())
        if (date == null) {
            query.bindNull(2)
        } else {
            query.bindString(2, date)
        }
        val signal = CancellationSignal()
        val callable = AppSessionUserQuery(this, query, 1)
        return CoroutinesRoom.execute(database, false, signal, callable) as List<AppSessionUserEntity>
    }

    override suspend fun insertTimeRecords(records: List<AppSessionUserEntity>) {
        // All records go through the shared insertionAdapter inside one runInTransaction block, so
        // an exception on any record rolls back the whole batch; an empty list inserts nothing.
        val task = java.util.concurrent.Callable { database.runInTransaction { insertionAdapter.insert(records) } }
        CoroutinesRoom.execute(database, true, task)
    }

    override suspend fun updateSessionEndAndTime(id: Int, newEndTime: Long, newDuration: Int, newUpdateTime: Long) {
        val task = RewardPunishmentUpdateTask(this, newEndTime, newDuration, newUpdateTime, id)
        CoroutinesRoom.execute(database, true, task)
    }

    override suspend fun deleteSessionsByDate(date: String) {
        val task = ParameterizedDeleteTask(this, date, 0)
        CoroutinesRoom.execute(database, true, task)
    }

    /** 获取指定日期及之后的全部使用记录 */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getSessionsSince(date: String): List<AppSessionUserEntity> {
        // No null branch is needed because date is non-null. The >= test compares text, so it
        // keeps rows whose date sorts at or after the argument, newest date and start first.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM app_sessions_users WHERE date >= ? ORDER BY date DESC, startTime DESC", 1)
        query.bindString(1, date)
        val signal = CancellationSignal()
        val callable = AppSessionUserQuery(this, query, 6)
        return CoroutinesRoom.execute(database, false, signal, callable) as List<AppSessionUserEntity>
    }

    /** 按包名、日期与开始时间精确查找一条会话 */
    override suspend fun getSession(
        pkgName: String?,
        date: String?,
        startTime: Long
    ): AppSessionUserEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM app_sessions_users WHERE pkgName = ? AND date = ? AND startTime = ? LIMIT 1", 3)
        if (pkgName == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, pkgName)
        }
        if (date == null) {
            query.bindNull(2)
        } else {
            query.bindString(2, date)
        }
        query.bindLong(3, startTime)
        val signal = CancellationSignal()
        val callable = AppSessionUserQuery(this, query, 10)
        return CoroutinesRoom.execute(database, false, signal, callable) as AppSessionUserEntity?
    }

    override suspend fun update(record: AppSessionUserEntity) {
        val task = AppSessionUserWriteTask(this, record, 0)
        CoroutinesRoom.execute(database, true, task)
    }

    override suspend fun updateSessionEnd(id: Int, newEndTime: Long, newDuration: Int) {
        val task = RewardPunishmentUserUpdateTask(this, newEndTime, newDuration, id)
        CoroutinesRoom.execute(database, true, task)
    }
}
