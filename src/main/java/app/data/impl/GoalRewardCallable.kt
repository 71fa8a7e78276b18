/*
 * Runs one prepared RoomSQLiteQuery against dao.database and maps the cursor to a list of
 * GoalRewardPunishmentUserEntity, a single entity or a single integer, with the kind field
 * selecting which. call() sends kind 0, kind 3 and any kind outside 0 to 3 to queryList(), which
 * returns a list; kind 1 returns the first row as one entity or null, and kind 2 returns the first
 * column of the first row as an Int or null. List kinds 0 and 3 read thirteen columns by position,
 * while the fallback list path and kind 1 look the same thirteen columns up by name. Every path
 * closes its cursor in finally, and all but kind 0 also release the query there.
 */
package app.data.impl

import androidx.room.util.query
import androidx.room.util.getColumnIndex

import androidx.room.RoomSQLiteQuery

import android.database.Cursor
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import java.util.concurrent.Callable

/**
 * Carries the DAO whose database is read, the query and the kind code; the code decides the return
 * type, whether columns are found by position or by name, and whether the query outlives a call.
 * The kind numbers do not line up with those in AppInfoCallable: here 1 is the single entity, 2 is
 * the integer and 3 is a list.
 */
class GoalRewardCallable(
    val dao: GoalRewardPunishmentUserDaoImpl,
    val query: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {
    /**
     * Returns one GoalRewardPunishmentUserEntity per row in cursor order, or an empty list when
     * there are no rows. Kind 0 and kind 3 read columns 0 to 12 by position, so their query must
     * select them in the entity constructor's order; every other kind resolves them by name. Kind
     * 0 leaves the query unreleased for later calls, the other branches release it after closing
     * the cursor. call() never passes kind 1 or 2 here, but a direct call with either takes the
     * by-name branch.
     */
    fun queryList(): ArrayList<GoalRewardPunishmentUserEntity> {
        when (kind) {
            0 -> {
                // This branch never releases the query, so a kind 0 instance can run it on every
                // call.
                val _cursor: Cursor = query(dao.database, query, false, null)
                try {
                    // Capacity equals the row count, so the list never regrows; zero rows give an
                    // empty list.
                    val _result: ArrayList<GoalRewardPunishmentUserEntity> =
                            ArrayList<GoalRewardPunishmentUserEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: GoalRewardPunishmentUserEntity
                        // Integer columns, here and at indexes 1, 3, 5 and 9, are read with no
                        // NULL check, so the cursor's own value for a NULL is used.
                        val _tmpCatId: Int
                        _tmpCatId = _cursor.getInt(0)
                        val _tmpDailyGoalMin: Int
                        _tmpDailyGoalMin = _cursor.getInt(1)
                        // Each of the seven text columns is tested for NULL before getString, so a
                        // NULL becomes Kotlin null and is then rejected by !! when the entity is
                        // built.
                        val _tmpGoalTimeUnit: String?
                        if (_cursor.isNull(2)) {
                            _tmpGoalTimeUnit = null
                        } else {
                            _tmpGoalTimeUnit = _cursor.getString(2)
                        }
                        val _tmpConditionType: Int
                        _tmpConditionType = _cursor.getInt(3)
                        val _tmpRewardText: String?
                        if (_cursor.isNull(4)) {
                            _tmpRewardText = null
                        } else {
                            _tmpRewardText = _cursor.getString(4)
                        }
                        val _tmpRewardNumber: Int
                        _tmpRewardNumber = _cursor.getInt(5)
                        val _tmpRewardUnit: String?
                        if (_cursor.isNull(6)) {
                            _tmpRewardUnit = null
                        } else {
                            _tmpRewardUnit = _cursor.getString(6)
                        }
                        val _tmpRewardTimeUnit: String?
                        if (_cursor.isNull(7)) {
                            _tmpRewardTimeUnit = null
                        } else {
                            _tmpRewardTimeUnit = _cursor.getString(7)
                        }
                        val _tmpPunishText: String?
                        if (_cursor.isNull(8)) {
                            _tmpPunishText = null
                        } else {
                            _tmpPunishText = _cursor.getString(8)
                        }
                        val _tmpPunishNumber: Int
                        _tmpPunishNumber = _cursor.getInt(9)
                        val _tmpPunishUnit: String?
                        if (_cursor.isNull(10)) {
                            _tmpPunishUnit = null
                        } else {
                            _tmpPunishUnit = _cursor.getString(10)
                        }
                        val _tmpPunishTimeUnit: String?
                        if (_cursor.isNull(11)) {
                            _tmpPunishTimeUnit = null
                        } else {
                            _tmpPunishTimeUnit = _cursor.getString(11)
                        }
                        // Index 12 is the only Long column and must be the last one selected.
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = _cursor.getLong(12)
                        // Seven text values are asserted non-null: goal time unit, reward text,
                        // reward unit, reward time unit, punish text, punish unit and punish time
                        // unit. A NULL in any of them throws NullPointerException, the cursor
                        // still closes through finally, and no list is returned.
                        _item = GoalRewardPunishmentUserEntity(_tmpCatId, _tmpDailyGoalMin,
                                _tmpGoalTimeUnit!!, _tmpConditionType, _tmpRewardText!!,
                                _tmpRewardNumber, _tmpRewardUnit!!, _tmpRewardTimeUnit!!, _tmpPunishText!!,
                                _tmpPunishNumber, _tmpPunishUnit!!, _tmpPunishTimeUnit!!, _tmpUpdateTime)
                        // Rows are appended in cursor order, so the list keeps whatever ordering
                        // the query imposes.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Only the cursor closes here; the query stays usable for the next call().
                    _cursor.close()
                }
            }
            // Kind 3 maps rows by position exactly like kind 0 but releases the query when done,
            // so one kind 3 instance serves one call.
            3 -> {
                val _cursor_3: Cursor = query(dao.database, query, false, null)
                try {
                    val _result_3: ArrayList<GoalRewardPunishmentUserEntity> =
                            ArrayList<GoalRewardPunishmentUserEntity>(_cursor_3.count)
                    // One entity per row; moveToNext() starts before the first row and returns
                    // false after the last.
                    while (_cursor_3.moveToNext()) {
                        val _item_1: GoalRewardPunishmentUserEntity
                        val _tmpCatId_2: Int
                        _tmpCatId_2 = _cursor_3.getInt(0)
                        val _tmpDailyGoalMin_2: Int
                        _tmpDailyGoalMin_2 = _cursor_3.getInt(1)
                        val _tmpGoalTimeUnit_2: String?
                        if (_cursor_3.isNull(2)) {
                            _tmpGoalTimeUnit_2 = null
                        } else {
                            _tmpGoalTimeUnit_2 = _cursor_3.getString(2)
                        }
                        val _tmpConditionType_2: Int
                        _tmpConditionType_2 = _cursor_3.getInt(3)
                        val _tmpRewardText_2: String?
                        if (_cursor_3.isNull(4)) {
                            _tmpRewardText_2 = null
                        } else {
                            _tmpRewardText_2 = _cursor_3.getString(4)
                        }
                        val _tmpRewardNumber_2: Int
                        _tmpRewardNumber_2 = _cursor_3.getInt(5)
                        val _tmpRewardUnit_2: String?
                        if (_cursor_3.isNull(6)) {
                            _tmpRewardUnit_2 = null
                        } else {
                            _tmpRewardUnit_2 = _cursor_3.getString(6)
                        }
                        val _tmpRewardTimeUnit_2: String?
                        if (_cursor_3.isNull(7)) {
                            _tmpRewardTimeUnit_2 = null
                        } else {
                            _tmpRewardTimeUnit_2 = _cursor_3.getString(7)
                        }
                        val _tmpPunishText_2: String?
                        if (_cursor_3.isNull(8)) {
                            _tmpPunishText_2 = null
                        } else {
                            _tmpPunishText_2 = _cursor_3.getString(8)
                        }
                        val _tmpPunishNumber_2: Int
                        _tmpPunishNumber_2 = _cursor_3.getInt(9)
                        val _tmpPunishUnit_2: String?
                        if (_cursor_3.isNull(10)) {
                            _tmpPunishUnit_2 = null
                        } else {
                            _tmpPunishUnit_2 = _cursor_3.getString(10)
                        }
                        val _tmpPunishTimeUnit_2: String?
                        if (_cursor_3.isNull(11)) {
                            _tmpPunishTimeUnit_2 = null
                        } else {
                            _tmpPunishTimeUnit_2 = _cursor_3.getString(11)
                        }
                        val _tmpUpdateTime_2: Long
                        _tmpUpdateTime_2 = _cursor_3.getLong(12)
                        // Same thirteen positional reads and the same seven non-null assertions as
                        // kind 0, so one row with a NULL text column aborts the whole list.
                        _item_1 = GoalRewardPunishmentUserEntity(_tmpCatId_2, _tmpDailyGoalMin_2,
                                _tmpGoalTimeUnit_2!!, _tmpConditionType_2, _tmpRewardText_2!!,
                                _tmpRewardNumber_2, _tmpRewardUnit_2!!, _tmpRewardTimeUnit_2!!,
                                _tmpPunishText_2!!, _tmpPunishNumber_2, _tmpPunishUnit_2!!,
                                _tmpPunishTimeUnit_2!!, _tmpUpdateTime_2)
                        _result_3.add(_item_1)
                    }
                    return _result_3
                } finally {
                    // The cursor is closed before the query is released, so no open cursor reads
                    // from a released query.
                    _cursor_3.close()
                    // After release() this instance must not run its query again.
                    query.release()
                }
            }
            else -> {
                // Fallback list path, reached from call() for any kind other than 0 to 3, and from
                // a direct queryList() call with kind 1 or 2.
                val _cursor_4: Cursor = query(dao.database, query, false, null)
                try {
                    // Looking columns up by name lets the query select them in any order; the
                    // thirteen names below must match the result columns, and each index is
                    // resolved once before the loop instead of on every row.
                    val _cursorIndexOfCatId_1: Int =
                            getColumnIndex(_cursor_4, "catId")
                    val _cursorIndexOfDailyGoalMin_1: Int =
                            getColumnIndex(_cursor_4, "dailyGoalMin")
                    val _cursorIndexOfGoalTimeUnit_1: Int =
                            getColumnIndex(_cursor_4, "goalTimeUnit")
                    val _cursorIndexOfConditionType_1: Int =
                            getColumnIndex(_cursor_4, "conditionType")
                    val _cursorIndexOfRewardText_1: Int =
                            getColumnIndex(_cursor_4, "rewardText")
                    val _cursorIndexOfRewardNumber_1: Int =
                            getColumnIndex(_cursor_4, "rewardNumber")
                    val _cursorIndexOfRewardUnit_1: Int =
                            getColumnIndex(_cursor_4, "rewardUnit")
                    val _cursorIndexOfRewardTimeUnit_1: Int =
                            getColumnIndex(_cursor_4, "rewardTimeUnit")
                    val _cursorIndexOfPunishText_1: Int =
                            getColumnIndex(_cursor_4, "punishText")
                    val _cursorIndexOfPunishNumber_1: Int =
                            getColumnIndex(_cursor_4, "punishNumber")
                    val _cursorIndexOfPunishUnit_1: Int =
                            getColumnIndex(_cursor_4, "punishUnit")
                    val _cursorIndexOfPunishTimeUnit_1: Int =
                            getColumnIndex(_cursor_4, "punishTimeUnit")
                    val _cursorIndexOfUpdateTime_1: Int =
                            getColumnIndex(_cursor_4, "updateTime")
                    // Sized to the row count like the positional branches; an empty result returns
                    // an empty list.
                    val _result_4: ArrayList<GoalRewardPunishmentUserEntity> =
                            ArrayList<GoalRewardPunishmentUserEntity>(_cursor_4.count)
                    // Each row is read through the indexes found above, so per-row work matches
                    // the positional branches.
                    while (_cursor_4.moveToNext()) {
                        val _item_2: GoalRewardPunishmentUserEntity
                        val _tmpCatId_3: Int
                        _tmpCatId_3 = _cursor_4.getInt(_cursorIndexOfCatId_1)
                        val _tmpDailyGoalMin_3: Int
                        _tmpDailyGoalMin_3 = _cursor_4.getInt(_cursorIndexOfDailyGoalMin_1)
                        // NULL handling is the same as by position: a NULL text value becomes null
                        // first and is rejected at construction.
                        val _tmpGoalTimeUnit_3: String?
                        if (_cursor_4.isNull(_cursorIndexOfGoalTimeUnit_1)) {
                            _tmpGoalTimeUnit_3 = null
                        } else {
                            _tmpGoalTimeUnit_3 = _cursor_4.getString(_cursorIndexOfGoalTimeUnit_1)
                        }
                        val _tmpConditionType_3: Int
                        _tmpConditionType_3 = _cursor_4.getInt(_cursorIndexOfConditionType_1)
                        val _tmpRewardText_3: String?
                        if (_cursor_4.isNull(_cursorIndexOfRewardText_1)) {
                            _tmpRewardText_3 = null
                        } else {
                            _tmpRewardText_3 = _cursor_4.getString(_cursorIndexOfRewardText_1)
                        }
                        val _tmpRewardNumber_3: Int
                        _tmpRewardNumber_3 = _cursor_4.getInt(_cursorIndexOfRewardNumber_1)
                        val _tmpRewardUnit_3: String?
                        if (_cursor_4.isNull(_cursorIndexOfRewardUnit_1)) {
                            _tmpRewardUnit_3 = null
                        } else {
                            _tmpRewardUnit_3 = _cursor_4.getString(_cursorIndexOfRewardUnit_1)
                        }
                        val _tmpRewardTimeUnit_3: String?
                        if (_cursor_4.isNull(_cursorIndexOfRewardTimeUnit_1)) {
                            _tmpRewardTimeUnit_3 = null
                        } else {
                            _tmpRewardTimeUnit_3 =
                                    _cursor_4.getString(_cursorIndexOfRewardTimeUnit_1)
                        }
                        val _tmpPunishText_3: String?
                        if (_cursor_4.isNull(_cursorIndexOfPunishText_1)) {
                            _tmpPunishText_3 = null
                        } else {
                            _tmpPunishText_3 = _cursor_4.getString(_cursorIndexOfPunishText_1)
                        }
                        val _tmpPunishNumber_3: Int
                        _tmpPunishNumber_3 = _cursor_4.getInt(_cursorIndexOfPunishNumber_1)
                        val _tmpPunishUnit_3: String?
                        if (_cursor_4.isNull(_cursorIndexOfPunishUnit_1)) {
                            _tmpPunishUnit_3 = null
                        } else {
                            _tmpPunishUnit_3 = _cursor_4.getString(_cursorIndexOfPunishUnit_1)
                        }
                        val _tmpPunishTimeUnit_3: String?
                        if (_cursor_4.isNull(_cursorIndexOfPunishTimeUnit_1)) {
                            _tmpPunishTimeUnit_3 = null
                        } else {
                            _tmpPunishTimeUnit_3 =
                                    _cursor_4.getString(_cursorIndexOfPunishTimeUnit_1)
                        }
                        val _tmpUpdateTime_3: Long
                        _tmpUpdateTime_3 = _cursor_4.getLong(_cursorIndexOfUpdateTime_1)
                        // The same seven text fields are asserted non-null here, so a single bad
                        // row aborts the call and returns no list.
                        _item_2 = GoalRewardPunishmentUserEntity(_tmpCatId_3, _tmpDailyGoalMin_3,
                                _tmpGoalTimeUnit_3!!, _tmpConditionType_3, _tmpRewardText_3!!,
                                _tmpRewardNumber_3, _tmpRewardUnit_3!!, _tmpRewardTimeUnit_3!!,
                                _tmpPunishText_3!!, _tmpPunishNumber_3, _tmpPunishUnit_3!!,
                                _tmpPunishTimeUnit_3!!, _tmpUpdateTime_3)
                        _result_4.add(_item_2)
                    }
                    return _result_4
                } finally {
                    // Closing first, then releasing, keeps the same order as the other single-use
                    // paths.
                    _cursor_4.close()
                    query.release()
                }
            }
        }
    }

    /**
     * Returns Any?, so each caller must cast by kind: a list for 0, 3 and any value outside 0 to
     * 3, one entity or null for 1, and Int or null for 2.
     */
    override fun call(): Any? {
        when (kind) {
            0 -> {
                // Kind 0 takes queryList()'s positional branch, which keeps the query for repeated
                // calls.
                return queryList()
            }
            1 -> {
                // Kind 1 reads by column name and keeps only the first row; any further rows are
                // skipped.
                val _cursor_1: Cursor = query(dao.database, query, false, null)
                try {
                    // All thirteen indexes are resolved before moveToFirst(), so the single row is
                    // read through fixed indexes.
                    val _cursorIndexOfCatId: Int =
                            getColumnIndex(_cursor_1, "catId")
                    val _cursorIndexOfDailyGoalMin: Int =
                            getColumnIndex(_cursor_1, "dailyGoalMin")
                    val _cursorIndexOfGoalTimeUnit: Int =
                            getColumnIndex(_cursor_1, "goalTimeUnit")
                    val _cursorIndexOfConditionType: Int =
                            getColumnIndex(_cursor_1, "conditionType")
                    val _cursorIndexOfRewardText: Int =
                            getColumnIndex(_cursor_1, "rewardText")
                    val _cursorIndexOfRewardNumber: Int =
                            getColumnIndex(_cursor_1, "rewardNumber")
                    val _cursorIndexOfRewardUnit: Int =
                            getColumnIndex(_cursor_1, "rewardUnit")
                    val _cursorIndexOfRewardTimeUnit: Int =
                            getColumnIndex(_cursor_1, "rewardTimeUnit")
                    val _cursorIndexOfPunishText: Int =
                            getColumnIndex(_cursor_1, "punishText")
                    val _cursorIndexOfPunishNumber: Int =
                            getColumnIndex(_cursor_1, "punishNumber")
                    val _cursorIndexOfPunishUnit: Int =
                            getColumnIndex(_cursor_1, "punishUnit")
                    val _cursorIndexOfPunishTimeUnit: Int =
                            getColumnIndex(_cursor_1, "punishTimeUnit")
                    val _cursorIndexOfUpdateTime: Int =
                            getColumnIndex(_cursor_1, "updateTime")
                    val _result_1: GoalRewardPunishmentUserEntity?
                    if (_cursor_1.moveToFirst()) {
                        val _tmpCatId_1: Int
                        _tmpCatId_1 = _cursor_1.getInt(_cursorIndexOfCatId)
                        val _tmpDailyGoalMin_1: Int
                        _tmpDailyGoalMin_1 = _cursor_1.getInt(_cursorIndexOfDailyGoalMin)
                        val _tmpGoalTimeUnit_1: String?
                        if (_cursor_1.isNull(_cursorIndexOfGoalTimeUnit)) {
                            _tmpGoalTimeUnit_1 = null
                        } else {
                            _tmpGoalTimeUnit_1 = _cursor_1.getString(_cursorIndexOfGoalTimeUnit)
                        }
                        val _tmpConditionType_1: Int
                        _tmpConditionType_1 = _cursor_1.getInt(_cursorIndexOfConditionType)
                        val _tmpRewardText_1: String?
                        if (_cursor_1.isNull(_cursorIndexOfRewardText)) {
                            _tmpRewardText_1 = null
                        } else {
                            _tmpRewardText_1 = _cursor_1.getString(_cursorIndexOfRewardText)
                        }
                        // Reward and punish numbers are plain Ints with no NULL check, like the
                        // category id and daily goal.
                        val _tmpRewardNumber_1: Int
                        _tmpRewardNumber_1 = _cursor_1.getInt(_cursorIndexOfRewardNumber)
                        val _tmpRewardUnit_1: String?
                        if (_cursor_1.isNull(_cursorIndexOfRewardUnit)) {
                            _tmpRewardUnit_1 = null
                        } else {
                            _tmpRewardUnit_1 = _cursor_1.getString(_cursorIndexOfRewardUnit)
                        }
                        val _tmpRewardTimeUnit_1: String?
                        if (_cursor_1.isNull(_cursorIndexOfRewardTimeUnit)) {
                            _tmpRewardTimeUnit_1 = null
                        } else {
                            _tmpRewardTimeUnit_1 = _cursor_1.getString(_cursorIndexOfRewardTimeUnit)
                        }
                        val _tmpPunishText_1: String?
                        if (_cursor_1.isNull(_cursorIndexOfPunishText)) {
                            _tmpPunishText_1 = null
                        } else {
                            _tmpPunishText_1 = _cursor_1.getString(_cursorIndexOfPunishText)
                        }
                        val _tmpPunishNumber_1: Int
                        _tmpPunishNumber_1 = _cursor_1.getInt(_cursorIndexOfPunishNumber)
                        val _tmpPunishUnit_1: String?
                        if (_cursor_1.isNull(_cursorIndexOfPunishUnit)) {
                            _tmpPunishUnit_1 = null
                        } else {
                            _tmpPunishUnit_1 = _cursor_1.getString(_cursorIndexOfPunishUnit)
                        }
                        val _tmpPunishTimeUnit_1: String?
                        if (_cursor_1.isNull(_cursorIndexOfPunishTimeUnit)) {
                            _tmpPunishTimeUnit_1 = null
                        } else {
                            _tmpPunishTimeUnit_1 = _cursor_1.getString(_cursorIndexOfPunishTimeUnit)
                        }
                        val _tmpUpdateTime_1: Long
                        _tmpUpdateTime_1 = _cursor_1.getLong(_cursorIndexOfUpdateTime)
                        // A NULL in any of the seven text columns throws NullPointerException
                        // here; finally still closes the cursor and releases the query.
                        _result_1 = GoalRewardPunishmentUserEntity(_tmpCatId_1, _tmpDailyGoalMin_1,
                                _tmpGoalTimeUnit_1!!, _tmpConditionType_1, _tmpRewardText_1!!,
                                _tmpRewardNumber_1, _tmpRewardUnit_1!!, _tmpRewardTimeUnit_1!!,
                                _tmpPunishText_1!!, _tmpPunishNumber_1, _tmpPunishUnit_1!!,
                                _tmpPunishTimeUnit_1!!, _tmpUpdateTime_1)
                    } else {
                        // No row gives null, which every kind 1 caller has to handle.
                        _result_1 = null
                    }
                    return _result_1
                } finally {
                    _cursor_1.close()
                    // Released after the single read, so a kind 1 instance answers one call.
                    query.release()
                }
            }
            2 -> {
                // Kind 2 returns one nullable integer taken from column 0 of the first row; other
                // columns and rows are ignored.
                val _cursor_2: Cursor = query(dao.database, query, false, null)
                try {
                    val _result_2: Int?
                    if (_cursor_2.moveToFirst()) {
                        val _tmp: Int?
                        if (_cursor_2.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor_2.getInt(0)
                        }
                        _result_2 = _tmp
                    } else {
                        _result_2 = null
                    }
                    return _result_2
                } finally {
                    _cursor_2.close()
                    // Released after the read, like the other single-use kinds.
                    query.release()
                }
            }
            3 -> {
                // Kind 3 takes queryList()'s positional branch and releases the query there.
                return queryList()
            }
            else -> {
                // Every other kind, negatives included, takes queryList()'s by-name branch and
                // releases the query there.
                return queryList()
            }
        }
    }

    // Kind 0 keeps its query open across calls and releases it only here.
    @Throws(Throwable::class)
    fun finalize() {
        // finalize() runs only when the garbage collector reclaims the instance, so the kind 0
        // release happens at no fixed time and never during call().
        when (kind) {
            0 -> {
                // All other kinds release in their own finally blocks, so only kind 0 releases
                // here.
                query.release()
            }
            else -> {
                // The inherited finalize() does nothing.
            }
        }
    }
}
