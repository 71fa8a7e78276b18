/*
 * Runs one bound RoomSQLiteQuery on behalf of SummaryUsageDaoImpl and turns the cursor into Kotlin
 * objects, packaged as a Callable. caseIndex, fixed at construction, picks the mapping. call sends
 * 0 through 9 to queryList, which reads every row by column position into a list. 10, 11 and any
 * other value read only the first row by column name, giving one summary entity or null. Each
 * branch runs the query on the DAO's database field and closes the cursor in finally. Reached
 * through call, every index but 9 also releases the statement there.
 */
package app.data.impl

import androidx.room.util.query
import androidx.room.util.getColumnIndex

import androidx.room.RoomSQLiteQuery

import com.oblatia.app.data.entity.SummaryUsageMonthUserEntity
import com.oblatia.app.data.entity.SummaryUsageUserEntity
import com.oblatia.app.data.entity.SummaryUsageWeekUserEntity
import java.util.concurrent.Callable

class QueryCallable : Callable<Any?> {
    /**
     * Selects the branch in both call and queryList; any value outside 0 to 11 falls to the last
     * branch of call.
     */
    val caseIndex: Int
    /**
     * Holds the DAO; every query runs on its database field.
     */
    val database: SummaryUsageDaoImpl
    /**
     * Arrives already bound; this class only runs it and releases it.
     */
    val statement: RoomSQLiteQuery

    constructor(database: SummaryUsageDaoImpl, statement: RoomSQLiteQuery, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.database = database
        this.statement = statement
    }

    // Index 9 does not release its statement after a query; it is released here instead.
    @Throws(Throwable::class)
    fun finalize() {
        // finalize runs only when the garbage collector reclaims this object, so index 9's
        // statement stays out of the pool until then.
        when (caseIndex) {
            9 -> statement.release()
            else -> {}
        }
    }

    /**
     * Every branch reads columns by position, so the SELECT must list them in the order the
     * constructors take them; a different order fills the wrong fields or fails on a type read.
     */
    fun queryList(): ArrayList<*> {
        when (caseIndex) {
            // Indices 0 through 5 run identical code, so the index alone does not change the
            // result for them. Each row gives UsageData from a nullable text column, an int and a
            // float.
            0 -> {
                val cursor = query(database.database, statement, false, null)
                try {
                    // Sized from cursor.count up front; no rows give an empty list, not null.
                    val result = ArrayList<UsageData>(cursor.count)
                    while (cursor.moveToNext()) {
                        // Only column 0 is null-checked; columns 1 and 2 are read directly as int
                        // and float.
                        val item = UsageData(
                            if (cursor.isNull(0)) null else cursor.getString(0),
                            cursor.getInt(1),
                            cursor.getFloat(2)
                        )
                        result.add(item)
                    }
                    return result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }

            1 -> {
                val cursor = query(database.database, statement, false, null)
                try {
                    val result = ArrayList<UsageData>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item = UsageData(
                            if (cursor.isNull(0)) null else cursor.getString(0),
                            cursor.getInt(1),
                            cursor.getFloat(2)
                        )
                        result.add(item)
                    }
                    return result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }

            2 -> {
                val cursor = query(database.database, statement, false, null)
                try {
                    val result = ArrayList<UsageData>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item = UsageData(
                            if (cursor.isNull(0)) null else cursor.getString(0),
                            cursor.getInt(1),
                            cursor.getFloat(2)
                        )
                        result.add(item)
                    }
                    return result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }

            3 -> {
                val cursor = query(database.database, statement, false, null)
                try {
                    val result = ArrayList<UsageData>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item = UsageData(
                            if (cursor.isNull(0)) null else cursor.getString(0),
                            cursor.getInt(1),
                            cursor.getFloat(2)
                        )
                        result.add(item)
                    }
                    return result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }

            4 -> {
                val cursor = query(database.database, statement, false, null)
                try {
                    val result = ArrayList<UsageData>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item = UsageData(
                            if (cursor.isNull(0)) null else cursor.getString(0),
                            cursor.getInt(1),
                            cursor.getFloat(2)
                        )
                        result.add(item)
                    }
                    return result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }

            5 -> {
                val cursor = query(database.database, statement, false, null)
                try {
                    val result = ArrayList<UsageData>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item = UsageData(
                            if (cursor.isNull(0)) null else cursor.getString(0),
                            cursor.getInt(1),
                            cursor.getFloat(2)
                        )
                        result.add(item)
                    }
                    return result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }

            // Indices 6, 7 and 8 map each row by position into SummaryUsageUserEntity,
            // SummaryUsageWeekUserEntity and SummaryUsageMonthUserEntity. Columns 0 and 1 are read
            // as strings with no null check, 2 and 3 as ints, and 4 as a long.
            6 -> {
                val cursor = query(database.database, statement, false, null)
                try {
                    val result = ArrayList<SummaryUsageUserEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item = SummaryUsageUserEntity(
                            cursor.getString(0),
                            cursor.getString(1),
                            cursor.getInt(2),
                            cursor.getInt(3),
                            cursor.getLong(4)
                        )
                        result.add(item)
                    }
                    return result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }

            7 -> {
                val cursor = query(database.database, statement, false, null)
                try {
                    val result = ArrayList<SummaryUsageWeekUserEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item = SummaryUsageWeekUserEntity(
                            cursor.getString(0),
                            cursor.getString(1),
                            cursor.getInt(2),
                            cursor.getInt(3),
                            cursor.getLong(4)
                        )
                        result.add(item)
                    }
                    return result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }

            8 -> {
                val cursor = query(database.database, statement, false, null)
                try {
                    val result = ArrayList<SummaryUsageMonthUserEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item = SummaryUsageMonthUserEntity(
                            cursor.getString(0),
                            cursor.getString(1),
                            cursor.getInt(2),
                            cursor.getInt(3),
                            cursor.getLong(4)
                        )
                        result.add(item)
                    }
                    return result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }

            else -> {
                // Index 9, or any value outside 0 to 8 if queryList is called directly, uses the
                // same mapping as 6. It leaves the statement bound after the cursor closes, so
                // calling this callable again reruns the same query with the same arguments.
                val cursor = query(database.database, statement, false, null)
                try {
                    val result = ArrayList<SummaryUsageUserEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item = SummaryUsageUserEntity(
                            cursor.getString(0),
                            cursor.getString(1),
                            cursor.getInt(2),
                            cursor.getInt(3),
                            cursor.getLong(4)
                        )
                        result.add(item)
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }
        }
    }

    /**
     * The result is typed Any?, so callers cast it to the list or entity their index produces.
     */
    override fun call(): Any? {
        when (caseIndex) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> return queryList()

            // Index 10 looks columns up by name, so their order in the SELECT does not matter, but
            // all five must be present: Room's getColumnIndex gives -1 for an absent name, and the
            // read at -1 fails. updatedAt comes from the column named updateTime.
            10 -> {
                val cursor = query(database.database, statement, false, null)
                try {
                    val idIndex = getColumnIndex(cursor, "id")
                    val dateIndex = getColumnIndex(cursor, "date")
                    val catIdIndex = getColumnIndex(cursor, "catId")
                    val totalSecIndex = getColumnIndex(cursor, "totalSec")
                    val updatedAtIndex = getColumnIndex(cursor, "updateTime")
                    var result: SummaryUsageUserEntity? = null
                    // Only the first row is read: no rows give null, and any further rows are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        val id = if (cursor.isNull(idIndex)) null else cursor.getString(idIndex)
                        val date = if (cursor.isNull(dateIndex)) null else cursor.getString(dateIndex)
                        val catId = cursor.getInt(catIdIndex)
                        val totalSec = cursor.getInt(totalSecIndex)
                        val updatedAt = cursor.getLong(updatedAtIndex)
                        // A NULL id or date reaches !! and throws NullPointerException, so a
                        // returned row must carry both.
                        result = SummaryUsageUserEntity(id!!, date!!, catId, totalSec, updatedAt)
                    }
                    return result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }

            // Repeats the by-name read for SummaryUsageWeekUserEntity, with weekStartDate and
            // avgDailySec in place of date and totalSec.
            11 -> {
                val cursor = query(database.database, statement, false, null)
                try {
                    val idIndex = getColumnIndex(cursor, "id")
                    val weekStartDateIndex = getColumnIndex(cursor, "weekStartDate")
                    val catIdIndex = getColumnIndex(cursor, "catId")
                    val avgDailySecIndex = getColumnIndex(cursor, "avgDailySec")
                    val updatedAtIndex = getColumnIndex(cursor, "updateTime")
                    var result: SummaryUsageWeekUserEntity? = null
                    if (cursor.moveToFirst()) {
                        val id = if (cursor.isNull(idIndex)) null else cursor.getString(idIndex)
                        val weekStartDate = if (cursor.isNull(weekStartDateIndex)) null else cursor.getString(weekStartDateIndex)
                        val catId = cursor.getInt(catIdIndex)
                        val avgDailySec = cursor.getInt(avgDailySecIndex)
                        val updatedAt = cursor.getLong(updatedAtIndex)
                        result = SummaryUsageWeekUserEntity(id!!, weekStartDate!!, catId, avgDailySec, updatedAt)
                    }
                    return result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }

            else -> {
                // Every index outside 0 to 11, negative ones included, lands here. It maps the
                // first row into SummaryUsageMonthUserEntity, with month and avgDailySec in place
                // of date and totalSec.
                val cursor = query(database.database, statement, false, null)
                try {
                    val idIndex = getColumnIndex(cursor, "id")
                    val monthIndex = getColumnIndex(cursor, "month")
                    val catIdIndex = getColumnIndex(cursor, "catId")
                    val avgDailySecIndex = getColumnIndex(cursor, "avgDailySec")
                    val updatedAtIndex = getColumnIndex(cursor, "updateTime")
                    var result: SummaryUsageMonthUserEntity? = null
                    if (cursor.moveToFirst()) {
                        val id = if (cursor.isNull(idIndex)) null else cursor.getString(idIndex)
                        val month = if (cursor.isNull(monthIndex)) null else cursor.getString(monthIndex)
                        val catId = cursor.getInt(catIdIndex)
                        val avgDailySec = cursor.getInt(avgDailySecIndex)
                        val updatedAt = cursor.getLong(updatedAtIndex)
                        // As in index 10, a NULL id or month throws NullPointerException at !!.
                        result = SummaryUsageMonthUserEntity(id!!, month!!, catId, avgDailySec, updatedAt)
                    }
                    return result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        }
    }
}
