/*
 * Runs one prepared RoomSQLiteQuery against dao.database and turns the cursor into a list of
 * AppInfoEntity, a single entity or a single integer, with the kind field choosing which. call()
 * is the entry point: kinds 0, 1 and 2 go through queryList(), which reads twelve columns by
 * position; kind 3 reads at most one row by column name; any other kind returns the first column
 * of the first row as an Int or null. Every path closes its cursor in a finally block. Kinds other
 * than 0 also release the query there, so those instances serve one call, while kind 0 leaves the
 * query live for repeated calls until finalize().
 */
package app.data.impl

import androidx.room.util.query
import androidx.room.util.getColumnIndex

import androidx.room.RoomSQLiteQuery

import android.database.Cursor
import com.oblatia.app.data.entity.AppInfoEntity
import java.util.concurrent.Callable

/**
 * Holds the DAO whose database is read, the query to run and the kind code, which fixes both the
 * shape of the result and when the query is released. No other state is kept between calls, so a
 * kind 0 instance can be called again and again while its query stays unreleased.
 */
class AppInfoCallable(
    val dao: AppInfoDaoImpl,
    val query: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {
    /**
     * Builds one AppInfoEntity per row, in cursor order, reading columns 0 to 11 by position, so
     * the query's select list must follow the order the AppInfoEntity constructor takes its
     * arguments. The three branches map rows identically and differ only in cleanup: kind 0 keeps
     * the query, while kind 1 and every other kind release it after the cursor closes. A result
     * with no rows gives an empty list, never null. Called from call() for kinds 0, 1 and 2; kind
     * 2 lands in the else branch.
     */
    fun queryList(): ArrayList<AppInfoEntity> {
        when (kind) {
            0 -> {
                // No release follows in this branch, so the same instance can run the query again
                // on a later call.
                val _cursor: Cursor = query(dao.database, query, false, null)
                try {
                    // The list is sized to the cursor's row count so it never regrows; for 0 rows
                    // it starts and stays empty.
                    val _result: ArrayList<AppInfoEntity> = ArrayList<AppInfoEntity>(_cursor.count)
                    // A fresh cursor sits before the first row, so moveToNext() visits every row
                    // exactly once and the loop ends when it returns false.
                    while (_cursor.moveToNext()) {
                        // Text columns are tested for NULL before getString so that a NULL reaches
                        // Kotlin as null; the non-null assertion at construction then rejects it.
                        val _tmpPackageName: String?
                        if (_cursor.isNull(0)) {
                            _tmpPackageName = null
                        } else {
                            _tmpPackageName = _cursor.getString(0)
                        }
                        val _tmpAppName: String?
                        if (_cursor.isNull(1)) {
                            _tmpAppName = null
                        } else {
                            _tmpAppName = _cursor.getString(1)
                        }
                        val _tmpVersionName: String?
                        if (_cursor.isNull(2)) {
                            _tmpVersionName = null
                        } else {
                            _tmpVersionName = _cursor.getString(2)
                        }
                        // Numeric columns are read without a NULL check, so whatever the cursor
                        // returns for a NULL is stored as is.
                        val _tmpVersionCode: Long
                        _tmpVersionCode = _cursor.getLong(3)
                        // SQLite has no boolean type, so flags arrive as integers and any nonzero
                        // value counts as true: 1 or 2 give true, 0 gives false.
                        val _tmpIsSystemApp: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(4)
                        _tmpIsSystemApp = _tmp != 0
                        // Read as a plain Int at index 5; the query must place this column sixth.
                        val _tmpCategoryId: Int
                        _tmpCategoryId = _cursor.getInt(5)
                        val _tmpFirstInstallTime: Long
                        _tmpFirstInstallTime = _cursor.getLong(6)
                        val _tmpLastUpdateTime: Long
                        _tmpLastUpdateTime = _cursor.getLong(7)
                        val _tmpIsEnabled: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(8)
                        _tmpIsEnabled = _tmp_1 != 0
                        val _tmpIsExcluded: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(9)
                        _tmpIsExcluded = _tmp_2 != 0
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _cursor.getLong(10)
                        val _tmpUpdatedAt: Long
                        _tmpUpdatedAt = _cursor.getLong(11)
                        // The !! on package name, app name and version name makes a NULL in any of
                        // them throw NullPointerException; the finally block still closes the
                        // cursor and no partial list is returned.
                        _result.add(
                            AppInfoEntity(_tmpPackageName!!, _tmpAppName!!, _tmpVersionName!!,
                                    _tmpVersionCode, _tmpIsSystemApp, _tmpCategoryId,
                                    _tmpFirstInstallTime, _tmpLastUpdateTime, _tmpIsEnabled,
                                    _tmpIsExcluded, _tmpCreatedAt, _tmpUpdatedAt)
                        )
                    }
                    // Returning from inside try still runs finally, so the cursor is closed only
                    // after the whole list is built.
                    return _result
                } finally {
                    // Only the cursor is closed here; the query object stays valid for the next
                    // call().
                    _cursor.close()
                }
            }
            // Kind 1 maps rows exactly like kind 0; the only difference is the release in its
            // finally block.
            1 -> {
                val _cursor_1: Cursor = query(dao.database, query, false, null)
                try {
                    val _result_1: ArrayList<AppInfoEntity> =
                            ArrayList<AppInfoEntity>(_cursor_1.count)
                    // Same row loop as kind 0: one entity per row, stopped when moveToNext()
                    // returns false.
                    while (_cursor_1.moveToNext()) {
                        val _item: AppInfoEntity
                        val _tmpPackageName_1: String?
                        if (_cursor_1.isNull(0)) {
                            _tmpPackageName_1 = null
                        } else {
                            _tmpPackageName_1 = _cursor_1.getString(0)
                        }
                        val _tmpAppName_1: String?
                        if (_cursor_1.isNull(1)) {
                            _tmpAppName_1 = null
                        } else {
                            _tmpAppName_1 = _cursor_1.getString(1)
                        }
                        val _tmpVersionName_1: String?
                        if (_cursor_1.isNull(2)) {
                            _tmpVersionName_1 = null
                        } else {
                            _tmpVersionName_1 = _cursor_1.getString(2)
                        }
                        val _tmpVersionCode_1: Long
                        _tmpVersionCode_1 = _cursor_1.getLong(3)
                        val _tmpIsSystemApp_1: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor_1.getInt(4)
                        _tmpIsSystemApp_1 = _tmp_3 != 0
                        val _tmpCategoryId_1: Int
                        _tmpCategoryId_1 = _cursor_1.getInt(5)
                        val _tmpFirstInstallTime_1: Long
                        _tmpFirstInstallTime_1 = _cursor_1.getLong(6)
                        val _tmpLastUpdateTime_1: Long
                        _tmpLastUpdateTime_1 = _cursor_1.getLong(7)
                        val _tmpIsEnabled_1: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _cursor_1.getInt(8)
                        _tmpIsEnabled_1 = _tmp_4 != 0
                        val _tmpIsExcluded_1: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor_1.getInt(9)
                        _tmpIsExcluded_1 = _tmp_5 != 0
                        val _tmpCreatedAt_1: Long
                        _tmpCreatedAt_1 = _cursor_1.getLong(10)
                        val _tmpUpdatedAt_1: Long
                        _tmpUpdatedAt_1 = _cursor_1.getLong(11)
                        // Same non-null rules as kind 0: a NULL in any of the three text columns
                        // aborts the whole call with NullPointerException.
                        _item = AppInfoEntity(_tmpPackageName_1!!, _tmpAppName_1!!, _tmpVersionName_1!!,
                                _tmpVersionCode_1, _tmpIsSystemApp_1, _tmpCategoryId_1,
                                _tmpFirstInstallTime_1, _tmpLastUpdateTime_1, _tmpIsEnabled_1,
                                _tmpIsExcluded_1, _tmpCreatedAt_1, _tmpUpdatedAt_1)
                        _result_1.add(_item)
                    }
                    return _result_1
                } finally {
                    // Closing the cursor first means no open cursor still reads from the query
                    // when it is released.
                    _cursor_1.close()
                    // After release() the query must not be run again, so a kind 1 instance
                    // answers one call.
                    query.release()
                }
            }
            else -> {
                // Reached for kind 2 from call(), and for any kind other than 0 and 1 if
                // queryList() is called directly; it maps and releases exactly like kind 1.
                val _cursor_2: Cursor = query(dao.database, query, false, null)
                try {
                    val _result_2: ArrayList<AppInfoEntity> =
                            ArrayList<AppInfoEntity>(_cursor_2.count)
                    // Rows are mapped in the same positional order, 0 to 11, as the other two
                    // branches.
                    while (_cursor_2.moveToNext()) {
                        val _item_1: AppInfoEntity
                        val _tmpPackageName_2: String?
                        if (_cursor_2.isNull(0)) {
                            _tmpPackageName_2 = null
                        } else {
                            _tmpPackageName_2 = _cursor_2.getString(0)
                        }
                        val _tmpAppName_2: String?
                        if (_cursor_2.isNull(1)) {
                            _tmpAppName_2 = null
                        } else {
                            _tmpAppName_2 = _cursor_2.getString(1)
                        }
                        val _tmpVersionName_2: String?
                        if (_cursor_2.isNull(2)) {
                            _tmpVersionName_2 = null
                        } else {
                            _tmpVersionName_2 = _cursor_2.getString(2)
                        }
                        val _tmpVersionCode_2: Long
                        _tmpVersionCode_2 = _cursor_2.getLong(3)
                        val _tmpIsSystemApp_2: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _cursor_2.getInt(4)
                        _tmpIsSystemApp_2 = _tmp_6 != 0
                        val _tmpCategoryId_2: Int
                        _tmpCategoryId_2 = _cursor_2.getInt(5)
                        val _tmpFirstInstallTime_2: Long
                        _tmpFirstInstallTime_2 = _cursor_2.getLong(6)
                        val _tmpLastUpdateTime_2: Long
                        _tmpLastUpdateTime_2 = _cursor_2.getLong(7)
                        val _tmpIsEnabled_2: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _cursor_2.getInt(8)
                        _tmpIsEnabled_2 = _tmp_7 != 0
                        val _tmpIsExcluded_2: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _cursor_2.getInt(9)
                        _tmpIsExcluded_2 = _tmp_8 != 0
                        val _tmpCreatedAt_2: Long
                        _tmpCreatedAt_2 = _cursor_2.getLong(10)
                        val _tmpUpdatedAt_2: Long
                        _tmpUpdatedAt_2 = _cursor_2.getLong(11)
                        // A NULL in package name, app name or version name throws here as well,
                        // after which finally still runs.
                        _item_1 = AppInfoEntity(_tmpPackageName_2!!, _tmpAppName_2!!, _tmpVersionName_2!!,
                                _tmpVersionCode_2, _tmpIsSystemApp_2, _tmpCategoryId_2,
                                _tmpFirstInstallTime_2, _tmpLastUpdateTime_2, _tmpIsEnabled_2,
                                _tmpIsExcluded_2, _tmpCreatedAt_2, _tmpUpdatedAt_2)
                        _result_2.add(_item_1)
                    }
                    return _result_2
                } finally {
                    _cursor_2.close()
                    // Released after the single pass, so this path also serves only one call per
                    // instance.
                    query.release()
                }
            }
        }
    }

    /**
     * Returns Any?, so each caller must cast by kind: ArrayList<AppInfoEntity> for 0, 1 and 2,
     * AppInfoEntity or null for 3, and Int or null for every other value, negatives included.
     */
    override fun call(): Any? {
        when (kind) {
            0 -> {
                // Kinds 0, 1 and 2 share queryList(), which picks its own release rule from the
                // same kind field.
                return queryList()
            }
            1 -> {
                return queryList()
            }
            2 -> {
                return queryList()
            }
            3 -> {
                // Kind 3 finds columns by name rather than by position, so the query may select
                // them in any order as long as the twelve names match.
                val _cursor_3: Cursor = query(dao.database, query, false, null)
                try {
                    // All twelve indexes are resolved once, before the row is read.
                    val _cursorIndexOfPackageName: Int =
                            getColumnIndex(_cursor_3, "packageName")
                    val _cursorIndexOfAppName: Int =
                            getColumnIndex(_cursor_3, "appName")
                    val _cursorIndexOfVersionName: Int =
                            getColumnIndex(_cursor_3, "versionName")
                    val _cursorIndexOfVersionCode: Int =
                            getColumnIndex(_cursor_3, "versionCode")
                    val _cursorIndexOfIsSystemApp: Int =
                            getColumnIndex(_cursor_3, "isSystemApp")
                    val _cursorIndexOfCategoryId: Int =
                            getColumnIndex(_cursor_3, "categoryId")
                    val _cursorIndexOfFirstInstallTime: Int =
                            getColumnIndex(_cursor_3, "firstInstallTime")
                    val _cursorIndexOfLastUpdateTime: Int =
                            getColumnIndex(_cursor_3, "lastUpdateTime")
                    val _cursorIndexOfIsEnabled: Int =
                            getColumnIndex(_cursor_3, "isEnabled")
                    val _cursorIndexOfIsExcluded: Int =
                            getColumnIndex(_cursor_3, "isExcluded")
                    val _cursorIndexOfCreatedAt: Int =
                            getColumnIndex(_cursor_3, "createdAt")
                    val _cursorIndexOfUpdatedAt: Int =
                            getColumnIndex(_cursor_3, "updatedAt")
                    val _result_3: AppInfoEntity?
                    if (_cursor_3.moveToFirst()) {
                        val _tmpPackageName_3: String?
                        if (_cursor_3.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName_3 = null
                        } else {
                            _tmpPackageName_3 = _cursor_3.getString(_cursorIndexOfPackageName)
                        }
                        val _tmpAppName_3: String?
                        if (_cursor_3.isNull(_cursorIndexOfAppName)) {
                            _tmpAppName_3 = null
                        } else {
                            _tmpAppName_3 = _cursor_3.getString(_cursorIndexOfAppName)
                        }
                        val _tmpVersionName_3: String?
                        if (_cursor_3.isNull(_cursorIndexOfVersionName)) {
                            _tmpVersionName_3 = null
                        } else {
                            _tmpVersionName_3 = _cursor_3.getString(_cursorIndexOfVersionName)
                        }
                        val _tmpVersionCode_3: Long
                        _tmpVersionCode_3 = _cursor_3.getLong(_cursorIndexOfVersionCode)
                        // Flags follow the same rule as the list path: nonzero becomes true.
                        val _tmpIsSystemApp_3: Boolean
                        val _tmp_9: Int
                        _tmp_9 = _cursor_3.getInt(_cursorIndexOfIsSystemApp)
                        _tmpIsSystemApp_3 = _tmp_9 != 0
                        val _tmpCategoryId_3: Int
                        _tmpCategoryId_3 = _cursor_3.getInt(_cursorIndexOfCategoryId)
                        val _tmpFirstInstallTime_3: Long
                        _tmpFirstInstallTime_3 = _cursor_3.getLong(_cursorIndexOfFirstInstallTime)
                        val _tmpLastUpdateTime_3: Long
                        _tmpLastUpdateTime_3 = _cursor_3.getLong(_cursorIndexOfLastUpdateTime)
                        val _tmpIsEnabled_3: Boolean
                        val _tmp_10: Int
                        _tmp_10 = _cursor_3.getInt(_cursorIndexOfIsEnabled)
                        _tmpIsEnabled_3 = _tmp_10 != 0
                        val _tmpIsExcluded_3: Boolean
                        val _tmp_11: Int
                        _tmp_11 = _cursor_3.getInt(_cursorIndexOfIsExcluded)
                        _tmpIsExcluded_3 = _tmp_11 != 0
                        val _tmpCreatedAt_3: Long
                        _tmpCreatedAt_3 = _cursor_3.getLong(_cursorIndexOfCreatedAt)
                        val _tmpUpdatedAt_3: Long
                        _tmpUpdatedAt_3 = _cursor_3.getLong(_cursorIndexOfUpdatedAt)
                        // A NULL in any of the three text columns throws NullPointerException here
                        // instead of producing a partial entity.
                        _result_3 = AppInfoEntity(_tmpPackageName_3!!, _tmpAppName_3!!, _tmpVersionName_3!!,
                                _tmpVersionCode_3, _tmpIsSystemApp_3, _tmpCategoryId_3,
                                _tmpFirstInstallTime_3, _tmpLastUpdateTime_3, _tmpIsEnabled_3,
                                _tmpIsExcluded_3, _tmpCreatedAt_3, _tmpUpdatedAt_3)
                    } else {
                        // No matching row yields null, which every kind 3 caller has to handle.
                        _result_3 = null
                    }
                    return _result_3
                } finally {
                    _cursor_3.close()
                    // Released after the one read, so a kind 3 instance serves a single call.
                    query.release()
                }
            }
            else -> {
                // Any kind outside 0 to 3 reads a single integer from column 0 of the first row.
                val _cursor_4: Cursor = query(dao.database, query, false, null)
                try {
                    val _result_4: Int?
                    if (_cursor_4.moveToFirst()) {
                        val _tmp_12: Int?
                        if (_cursor_4.isNull(0)) {
                            _tmp_12 = null
                        } else {
                            _tmp_12 = _cursor_4.getInt(0)
                        }
                        _result_4 = _tmp_12
                    } else {
                        _result_4 = null
                    }
                    return _result_4
                } finally {
                    _cursor_4.close()
                    // Released after the read, like the other single-use kinds.
                    query.release()
                }
            }
        }
    }

    // Kind 0 keeps its query open across calls and releases it only here.
    @Throws(Throwable::class)
    fun finalize() {
        // finalize() runs only when the garbage collector reclaims the instance, so for kind 0 the
        // release happens at no fixed time and never during call().
        when (kind) {
            0 -> {
                // Other kinds release in their own finally blocks, so only kind 0 releases here.
                query.release()
            }
            else -> {
                // The inherited finalize() does nothing.
            }
        }
    }
}
