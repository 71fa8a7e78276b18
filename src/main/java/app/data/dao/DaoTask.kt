/*
 * Runs a single Room database operation picked by an integer code: either a read through a
 * RoomSQLiteQuery cursor, or a write through a DAO's insert or update adapter or a delete
 * statement. `call` handles the three reads itself and passes every other code to `executeWrite`.
 * That method wraps each write in `beginTransaction`, `setTransactionSuccessful` and
 * `endTransaction`, so an exception skips the success mark and the transaction is rolled back. The
 * task keeps no state beyond its three constructor values, and being a Callable it runs on
 * whatever thread or executor the caller submits it to.
 */
package app.data.dao

import androidx.room.util.query

import androidx.room.RoomSQLiteQuery

import app.data.impl.AppCategoryDao_Impl
import app.data.impl.AppCategoryDefaultDaoImpl
import app.data.impl.AppInfoDaoImpl
import app.data.impl.AppSessionDefaultDaoImpl
import app.data.impl.AppSessionUserDaoImpl
import app.data.impl.AppSettingsDaoImpl
import app.data.impl.BackupSettingsDao_Impl
import app.data.impl.AppInfoDefaultDaoImpl
import app.data.impl.DailyUsageDaoImpl
import app.data.impl.GoalRewardPunishmentDefaultDaoImpl
import app.data.impl.GoalRewardPunishmentUserDaoImpl
import app.data.impl.RewardPunishmentMonthUserDaoImpl
import app.data.impl.RewardPunishmentUserDaoImpl
import app.data.impl.RewardPunishmentWeekUserDao_Impl
import app.data.impl.SummaryUsageDaoImpl
import app.data.impl.TimerSessionDaoImpl
import com.oblatia.app.data.entity.AppSessionDefaultEntity
import com.oblatia.app.data.entity.AppSettingsEntity
import com.oblatia.app.data.entity.BackupSettingsEntity
import com.oblatia.app.data.entity.DailyUsageUserEntity
import com.oblatia.app.data.entity.GoalRewardPunishmentDefaultEntity
import com.oblatia.app.data.entity.RewardPunishmentMonthUserEntity
import com.oblatia.app.data.entity.RewardPunishmentUserEntity
import com.oblatia.app.data.entity.RewardPunishmentWeekUserEntity
import com.oblatia.app.data.entity.SummaryUsageMonthUserEntity
import com.oblatia.app.data.entity.SummaryUsageUserEntity
import com.oblatia.app.data.entity.SummaryUsageWeekUserEntity
import java.util.concurrent.Callable

/**
 * One Callable serving many DAOs. `kind` picks the branch, and `dao` and `arg` are cast to that
 * branch's types, so a kind paired with the wrong objects fails with ClassCastException only when
 * `call` runs. Kinds 5, 7 and 10 return a value. Every other kind goes through `executeWrite`,
 * so `call` returns Unit.
 */
class DaoTask(
    val kind: Int,
    val dao: Any?,
    val arg: Any?
) : Callable<Any?> {

    /**
     * The result type depends on `kind`: Int? for 5, a List of AppSessionDefaultEntity for 7,
     * AppSettingsEntity? for 10, and Unit from `executeWrite` otherwise, so callers must cast the
     * Any? back themselves.
     */
    override fun call(): Any? {
        return when (kind) {
            5 -> {
                val impl = dao as AppInfoDefaultDaoImpl
                val roomQuery = arg as RoomSQLiteQuery
                // The `false` and `null` arguments ask Room for the cursor without copying it into
                // memory and without a cancellation signal.
                val cursor = query(impl.database, roomQuery, false, null)
                try {
                    // Only column 0 of the first row is read. An empty result and a SQL NULL in
                    // that column both give null, so a caller cannot tell them apart; a first row
                    // holding 3 gives 3.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
                } finally {
                    // Closing the cursor before releasing the query matters because `release`
                    // returns the RoomSQLiteQuery to Room's shared pool, so the object passed as
                    // `arg` must not be used again after `call`.
                    cursor.close()
                    roomQuery.release()
                }
            }

            7 -> {
                val impl = dao as AppSessionDefaultDaoImpl
                val roomQuery = arg as RoomSQLiteQuery
                val cursor = query(impl.database, roomQuery, false, null)
                try {
                    // `cursor.count` only presizes the list; an empty result still returns an
                    // empty list, never null.
                    val list = ArrayList<AppSessionDefaultEntity>(cursor.count)
                    // The cursor starts before the first row, so `moveToNext` visits every row
                    // once, in query order.
                    while (cursor.moveToNext()) {
                        // Columns are read by position, not by name, so the query's column order
                        // must match the constructor's parameter order: int, two strings, two
                        // longs, two ints, then a long.
                        list.add(
                            AppSessionDefaultEntity(
                                cursor.getInt(0),
                                cursor.getString(1),
                                cursor.getString(2),
                                cursor.getLong(3),
                                cursor.getLong(4),
                                cursor.getInt(5),
                                cursor.getInt(6),
                                cursor.getLong(7)
                            )
                        )
                    }
                    // The list is the value of the `try` block, so `finally` still closes the
                    // cursor and releases the query before it is returned.
                    list
                } finally {
                    cursor.close()
                    roomQuery.release()
                }
            }

            10 -> {
                val impl = dao as AppSettingsDaoImpl
                val roomQuery = arg as RoomSQLiteQuery
                val cursor = query(impl.database, roomQuery, false, null)
                try {
                    // Only the first row becomes an entity; any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        AppSettingsEntity(
                            cursor.getInt(0),
                            cursor.getInt(1),
                            cursor.getString(2),
                            cursor.getInt(3),
                            cursor.getLong(4),
                            cursor.getLong(5)
                        )
                    } else {
                        // No matching row gives null rather than a default settings object.
                        null
                    }
                } finally {
                    cursor.close()
                    roomQuery.release()
                }
            }

            // 1,2,3,4,6,8,9,11,12,13,14,15,16,17,18,19,20,21,22 → executeWrite()
            else -> {
                executeWrite()
            }
        }
    }

    /**
     * Needed because `arg` is cast to generic List types, which the runtime cannot check element
     * by element.
     */
    @Suppress("UNCHECKED_CAST")
    fun executeWrite() {
        // `executeWrite` is public and its `else` catches every unlisted number. A direct call
        // with 5, 7, 10 or any other code not listed below therefore casts `dao` to
        // TimerSessionDaoImpl and runs that delete.
        when (kind) {
            1 -> {
                // The list-insert kinds (1, 2, 4, 6, 15) all follow one shape: begin, insert the
                // whole list through the adapter, mark success, end.
                val impl = dao as AppCategoryDao_Impl
                // element type is left to the adapter
                val entities = arg as List<Nothing>
                val db = impl.database
                // Beginning the transaction before the insert makes the whole list land
                // atomically. If any element fails, the earlier rows of the same list are rolled
                // back too.
                db.beginTransaction()
                try {
                    impl.insertionAdapter.insert(entities)
                    // `impl.database` is the same object held in `db`, so the success mark applies
                    // to the transaction opened just above.
                    impl.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            2 -> {
                // Same as kind 1 but for the default-category DAO; the list's element type is
                // again left unchecked.
                val impl = dao as AppCategoryDefaultDaoImpl
                val entities = arg as List<Nothing>
                val db = impl.database
                db.beginTransaction()
                try {
                    impl.insertionAdapter.insert(entities)
                    impl.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            // The single-key delete kinds (3, 13, 22 and the `else` branch) acquire a prepared
            // statement from the DAO, bind one string at index 1, and run it inside a transaction.
            3 -> {
                val impl = dao as AppInfoDaoImpl
                val delPack = arg as String?
                val stmt = impl.deleteStatement.acquire()
                // A null key is bound as SQL NULL instead of failing, so the statement still runs.
                if (delPack == null) stmt.bindNull(1)
                else stmt.bindString(1, delPack)

                // The outer `try` guarantees the statement goes back to the DAO through `release`
                // even when the transaction throws. The acquire and bind steps sit outside it, so
                // a failure there skips the release.
                try {
                    impl.database.beginTransaction()
                    try {
                        stmt.executeUpdateDelete()
                        impl.database.setTransactionSuccessful()
                    } finally {
                        impl.database.endTransaction()
                    }
                } finally {
                    // Releasing hands the statement back for reuse, so it must not be touched
                    // after this point.
                    impl.deleteStatement.release(stmt)
                }
            }

            // Same DAO class as kind 3, but this branch inserts a list through the adapter named
            // `insertAdapter`.
            4 -> {
                val impl = dao as AppInfoDaoImpl
                val entities = arg as List<Nothing>

                val db = impl.database
                db.beginTransaction()
                try {
                    impl.insertAdapter.insert(entities)
                    impl.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            6 -> {
                val impl = dao as AppSessionDefaultDaoImpl
                // Unlike kinds 1, 2, 4 and 15, the list here is cast to its concrete entity type.
                val entities = arg as List<AppSessionDefaultEntity>

                val db = impl.database
                db.beginTransaction()
                try {
                    impl.insertionAdapter.insert(entities)
                    impl.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            // Deletes session rows whose ids are in `arg`. The SQL is built at run time because
            // the number of placeholders depends on the list's size.
            8 -> {
                val implUser = dao as AppSessionUserDaoImpl
                val ids = arg as List<Int?>

                // For three ids the loop builds `DELETE FROM app_sessions_users WHERE id IN
                // (?,?,?)`; an empty list adds no placeholders at all.
                val sb = StringBuilder()
                sb.append("DELETE FROM app_sessions_users WHERE id IN (")
                val size = ids.size
                var i = 0
                while (i < size) {
                    sb.append("?")
                    // A comma follows every placeholder except the last, which is why the check is
                    // `size - 1`.
                    if (i < size - 1) sb.append(",")
                    i++
                }
                sb.append(")")

                val sql = sb.toString()
                // Both checks run before compiling, so calling on the main thread or inside a
                // suspending transaction throws before any SQL is prepared.
                implUser.database.assertNotMainThread()
                implUser.database.assertNotSuspendingTransaction()
                // A fresh statement is compiled on each call because the SQL text changes with the
                // id count.
                val stmt = implUser.database.compileStatement(sql)

                // Bind indexes are 1-based and follow list order, matching the placeholders one to
                // one; a null id binds SQL NULL in its slot.
                var index = 1
                for (id in ids) {
                    if (id == null) stmt.bindNull(index)
                    else stmt.bindLong(index, id.toLong())
                    index++
                }

                val db = implUser.database
                // Unlike the other delete kinds, the transaction begins only after every id is
                // bound.
                db.beginTransaction()
                try {
                    stmt.executeUpdateDelete()
                    implUser.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            // The single-entity insert kinds (9, 11, 12, 16, 17, 18) write one object through the
            // DAO's insertion adapter inside its own transaction.
            9 -> {
                val impl = dao as AppSettingsDaoImpl
                val entity = arg as AppSettingsEntity

                val db = impl.database
                db.beginTransaction()
                try {
                    impl.insertionAdapter.insert(entity)
                    impl.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            11 -> {
                val impl = dao as BackupSettingsDao_Impl
                val entity = arg as BackupSettingsEntity

                val db = impl.database
                db.beginTransaction()
                try {
                    impl.insertionAdapter.insert(entity)
                    impl.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            12 -> {
                val impl = dao as DailyUsageDaoImpl
                val entity = arg as DailyUsageUserEntity

                val db = impl.database
                db.beginTransaction()
                try {
                    impl.insertionAdapter.insert(entity)
                    impl.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            // `arg` is bound as the only parameter of `deleteByDateStatement`, using the same
            // acquire, bind, transaction and release order as kind 3.
            13 -> {
                val impl = dao as DailyUsageDaoImpl
                val weekKey = arg as String?

                val stmt = impl.deleteByDateStatement.acquire()
                if (weekKey == null) stmt.bindNull(1)
                else stmt.bindString(1, weekKey)

                try {
                    impl.database.beginTransaction()
                    try {
                        stmt.executeUpdateDelete()
                        impl.database.setTransactionSuccessful()
                    } finally {
                        impl.database.endTransaction()
                    }
                } finally {
                    impl.deleteByDateStatement.release(stmt)
                }
            }

            // The only update kind: `handle` on the update adapter writes the entity's fields to
            // the existing row its key identifies instead of inserting a new one.
            14 -> {
                val impl = dao as GoalRewardPunishmentDefaultDaoImpl
                val entity = arg as GoalRewardPunishmentDefaultEntity

                val db = impl.database
                db.beginTransaction()
                try {
                    impl.updateAdapter.handle(entity)
                    impl.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            // List insert through this DAO's `insertAdapter`; as in kinds 1, 2 and 4, element
            // types are not checked here.
            15 -> {
                val impl = dao as GoalRewardPunishmentUserDaoImpl
                val entities = arg as List<Nothing>

                val db = impl.database
                db.beginTransaction()
                try {
                    impl.insertAdapter.insert(entities)
                    impl.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            16 -> {
                val impl = dao as RewardPunishmentMonthUserDaoImpl
                val entity = arg as RewardPunishmentMonthUserEntity

                val db = impl.database
                db.beginTransaction()
                try {
                    impl.insertionAdapter.insert(entity)
                    impl.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            17 -> {
                val impl = dao as RewardPunishmentUserDaoImpl
                val entity = arg as RewardPunishmentUserEntity

                val db = impl.database
                db.beginTransaction()
                try {
                    impl.insertionAdapter.insert(entity)
                    impl.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            18 -> {
                val impl = dao as RewardPunishmentWeekUserDao_Impl
                val entity = arg as RewardPunishmentWeekUserEntity

                val db = impl.database
                db.beginTransaction()
                try {
                    impl.insertionAdapter.insert(entity)
                    impl.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            // Kinds 19 to 22 share SummaryUsageDaoImpl but each uses a different adapter, so `arg`
            // must be the matching entity: user for 19, week for 20, month for 21, a string for
            // 22.
            19 -> {
                val impl = dao as SummaryUsageDaoImpl
                val entity = arg as SummaryUsageUserEntity

                val db = impl.database
                db.beginTransaction()
                try {
                    impl.userInsertAdapter.insert(entity)
                    impl.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            // Writes one weekly summary through `weekInsertAdapter`.
            20 -> {
                val impl = dao as SummaryUsageDaoImpl
                val weekly = arg as SummaryUsageWeekUserEntity

                val db = impl.database
                db.beginTransaction()
                try {
                    impl.weekInsertAdapter.insert(weekly)
                    impl.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            // Writes one monthly summary through `monthInsertAdapter`.
            21 -> {
                val impl = dao as SummaryUsageDaoImpl
                val monthly = arg as SummaryUsageMonthUserEntity

                val db = impl.database
                db.beginTransaction()
                try {
                    impl.monthInsertAdapter.insert(monthly)
                    impl.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            // Although it is named as an adapter, `userDeleteAdapter` is used here as a pooled
            // statement: acquire, bind `month` at index 1, execute, release.
            22 -> {
                val impl = dao as SummaryUsageDaoImpl
                val month = arg as String?

                val stmt = impl.userDeleteAdapter.acquire()
                if (month == null) stmt.bindNull(1)
                else stmt.bindString(1, month)

                try {
                    impl.database.beginTransaction()
                    try {
                        stmt.executeUpdateDelete()
                        impl.database.setTransactionSuccessful()
                    } finally {
                        impl.database.endTransaction()
                    }
                } finally {
                    impl.userDeleteAdapter.release(stmt)
                }
            }

            else -> {
                // Reached for kind 0, 23, negative numbers and every other code not listed above;
                // `arg` is bound as the one parameter of TimerSessionDaoImpl's delete statement.
                val impl = dao as TimerSessionDaoImpl
                val userId = arg as String?

                val stmt = impl.deleteStatement.acquire()
                if (userId == null) stmt.bindNull(1)
                else stmt.bindString(1, userId)

                try {
                    impl.database.beginTransaction()
                    try {
                        stmt.executeUpdateDelete()
                        impl.database.setTransactionSuccessful()
                    } finally {
                        impl.database.endTransaction()
                    }
                } finally {
                    // Always reached after the transaction, even if it throws, so the statement
                    // goes back to the DAO.
                    impl.deleteStatement.release(stmt)
                }
            }
        }
    }
}
