package app.data.impl

import com.oblatia.app.data.entity.AppSessionUserEntity
import d3.h0_2
import app.ui.chart.CursorColumnHelper
import java.util.concurrent.Callable

/**
 * queryType picks the read. 2, 9 and any unlisted value give one entity or null. 0, 1, 3, 4 and 6
 * give a list of entities, and 7 gives a list of strings. 5 gives a nullable Int and 8 a nullable
 * Boolean.
 */
class AppSessionUserQuery(
    val database: AppSessionUserDaoImpl,
    val statement: h0_2,
    val queryType: Int
) : Callable<Any?> {
    
    override fun call(): Any? {
        when (queryType) {
            0 -> return loadSessionUsers()
            1 -> return loadSessionUsers()
            2 -> return loadSessionUser()
            3 -> return loadSessionUsers()
            4 -> return loadSessionUsers()
            5 -> {
                // The cursor is closed and then statement.w() runs in finally, so both happen even
                // when reading throws. Every branch keeps that order.
                val cursor = kotlin.jvm.internal.l_2.i0(database.db, statement)
                try {
                    // An empty result and a NULL first column both give null, and the caller
                    // cannot tell them apart.
                    return if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) cursor.getInt(0) else null
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                    statement.w()
                }
            }
            6 -> return loadSessionUsers()
            7 -> return loadSessionUsers()
            8 -> {
                val _result = kotlin.jvm.internal.l_2.i0(database.db, statement)
                var value: Boolean? = null
                try {
                    if (_result.moveToFirst()) {
                        // Example: a stored 0 gives false, 3 gives true, and NULL or no row leaves
                        // value null.
                        val _tmp = if (_result.isNull(0)) null else _result.getInt(0)
                        if (_tmp != null) {
                            value = _tmp != 0
                        }
                    }
                } finally {
                    _result.close()
                    statement.w()
                }
                return value
            }
            9 -> return loadSessionUser()
            else -> return loadSessionUser()
        }
    }
    
    /**
     * The list is typed Any? because type 7 fills it with strings while the other types add
     * entities. call() only sends 0, 1, 3, 4, 6 and 7 here, so the else branch serves type 7.
     */
    fun loadSessionUsers(): ArrayList<Any?> {
        when (queryType) {
            // case 0 & case 1
            0, 1 -> {
                val cursor = kotlin.jvm.internal.l_2.i0(database.db, statement)
                try {
                    val idx = CursorColumnHelper.getColumnIndex(cursor, "id")
                    val catIdIdx = CursorColumnHelper.getColumnIndex(cursor, "catId")
                    val pkgNameIdx = CursorColumnHelper.getColumnIndex(cursor, "pkgName")
                    val dateIdx = CursorColumnHelper.getColumnIndex(cursor, "date")
                    val startIdx = CursorColumnHelper.getColumnIndex(cursor, "startTime")
                    val endIdx = CursorColumnHelper.getColumnIndex(cursor, "endTime")
                    val durIdx = CursorColumnHelper.getColumnIndex(cursor, "durationSec")
                    val offIdx = CursorColumnHelper.getColumnIndex(cursor, "isOffline")
                    val updateTimeIdx = CursorColumnHelper.getColumnIndex(cursor, "updateTime")
                    // The list is presized to the row count so it does not grow while filling.
                    val result = ArrayList<Any?>(cursor.count)
                    while (cursor.moveToNext()) {
                        result.add(AppSessionUserEntity(
                            id = cursor.getInt(idx),
                            catId = cursor.getInt(catIdIdx),
                            pkgName = if (cursor.isNull(pkgNameIdx)) null else cursor.getString(pkgNameIdx),
                            date = if (cursor.isNull(dateIdx)) null else cursor.getString(dateIdx),
                            startTime = cursor.getLong(startIdx),
                            endTime = cursor.getLong(endIdx),
                            durationSec = cursor.getInt(durIdx),
                            isOffline = cursor.getInt(offIdx),
                            updateTime = cursor.getLong(updateTimeIdx)
                        ))
                    }
                    return result
                } finally {
                    cursor.close()
                    statement.w()
                }
            }
            // case 3：按列位置读取全部字段
            3 -> {
                val cursor = kotlin.jvm.internal.l_2.i0(database.db, statement)
                try {
                    // Type 3 reads by position, so its SELECT must return exactly id, catId,
                    // pkgName, date, startTime, endTime, durationSec, isOffline, updateTime in
                    // that order. Reordering them silently puts values in the wrong fields.
                    val result = ArrayList<Any?>(cursor.count)
                    while (cursor.moveToNext()) {
                        result.add(AppSessionUserEntity(
                            id = cursor.getInt(0),
                            catId = cursor.getInt(1),
                            pkgName = if (cursor.isNull(2)) null else cursor.getString(2),
                            date = if (cursor.isNull(3)) null else cursor.getString(3),
                            startTime = cursor.getLong(4),
                            endTime = cursor.getLong(5),
                            durationSec = cursor.getInt(6),
                            isOffline = cursor.getInt(7),
                            updateTime = cursor.getLong(8)
                        ))
                    }
                    return result
                } finally {
                    cursor.close()
                    statement.w()
                }
            }
            // case 4 / 6：与 case 0/1 相同，按列名读取
            4, 6 -> {
                val cursor = kotlin.jvm.internal.l_2.i0(database.db, statement)
                try {
                    // This is the same by-name mapping as types 0 and 1, so column order in the
                    // query does not matter here.
                    val idx = CursorColumnHelper.getColumnIndex(cursor, "id")
                    val catIdIdx = CursorColumnHelper.getColumnIndex(cursor, "catId")
                    val pkgNameIdx = CursorColumnHelper.getColumnIndex(cursor, "pkgName")
                    val dateIdx = CursorColumnHelper.getColumnIndex(cursor, "date")
                    val startIdx = CursorColumnHelper.getColumnIndex(cursor, "startTime")
                    val endIdx = CursorColumnHelper.getColumnIndex(cursor, "endTime")
                    val durIdx = CursorColumnHelper.getColumnIndex(cursor, "durationSec")
                    val offIdx = CursorColumnHelper.getColumnIndex(cursor, "isOffline")
                    val updateTimeIdx = CursorColumnHelper.getColumnIndex(cursor, "updateTime")
                    val result = ArrayList<Any?>(cursor.count)
                    while (cursor.moveToNext()) {
                        result.add(AppSessionUserEntity(
                            id = cursor.getInt(idx),
                            catId = cursor.getInt(catIdIdx),
                            pkgName = if (cursor.isNull(pkgNameIdx)) null else cursor.getString(pkgNameIdx),
                            date = if (cursor.isNull(dateIdx)) null else cursor.getString(dateIdx),
                            startTime = cursor.getLong(startIdx),
                            endTime = cursor.getLong(endIdx),
                            durationSec = cursor.getInt(durIdx),
                            isOffline = cursor.getInt(offIdx),
                            updateTime = cursor.getLong(updateTimeIdx)
                        ))
                    }
                    return result
                } finally {
                    cursor.close()
                    statement.w()
                }
            }
            // 其余：读取第 0 列的字符串
            else -> {
                val cursor = kotlin.jvm.internal.l_2.i0(database.db, statement)
                try {
                    val result = ArrayList<Any?>(cursor.count)
                    // NULL values in column 0 stay as null entries rather than being skipped.
                    while (cursor.moveToNext()) result.add(if (cursor.isNull(0)) null else cursor.getString(0))
                    return result
                } finally {
                    cursor.close()
                    statement.w()
                }
            }
        }
    }

    /**
     * Column indices are looked up before moveToFirst, so the lookup also runs on an empty cursor.
     * Only the first row is read and any extra rows are ignored. No row gives null.
     */
    fun loadSessionUser(): AppSessionUserEntity? {
        val cursor = kotlin.jvm.internal.l_2.i0(database.db, statement)
        try {
            val idx = CursorColumnHelper.getColumnIndex(cursor, "id")
            val catIdIdx = CursorColumnHelper.getColumnIndex(cursor, "catId")
            val pkgNameIdx = CursorColumnHelper.getColumnIndex(cursor, "pkgName")
            val dateIdx = CursorColumnHelper.getColumnIndex(cursor, "date")
            val startIdx = CursorColumnHelper.getColumnIndex(cursor, "startTime")
            val endIdx = CursorColumnHelper.getColumnIndex(cursor, "endTime")
            val durIdx = CursorColumnHelper.getColumnIndex(cursor, "durationSec")
            val offIdx = CursorColumnHelper.getColumnIndex(cursor, "isOffline")
            val updateTimeIdx = CursorColumnHelper.getColumnIndex(cursor, "updateTime")
            return if (cursor.moveToFirst()) {
                AppSessionUserEntity(
                    id = cursor.getInt(idx),
                    catId = cursor.getInt(catIdIdx),
                    pkgName = if (cursor.isNull(pkgNameIdx)) null else cursor.getString(pkgNameIdx),
                    date = if (cursor.isNull(dateIdx)) null else cursor.getString(dateIdx),
                    startTime = cursor.getLong(startIdx),
                    endTime = cursor.getLong(endIdx),
                    durationSec = cursor.getInt(durIdx),
                    isOffline = cursor.getInt(offIdx),
                    updateTime = cursor.getLong(updateTimeIdx)
                )
            } else null
        } finally {
            cursor.close()
            statement.w()
        }
    }

}
