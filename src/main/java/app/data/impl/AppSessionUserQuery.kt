/*
 * Runs one prepared Room query on the calling thread and turns its cursor into the shape that
 * queryType selects: a list of session entities, one entity, a list of strings, a nullable Int or
 * a nullable Boolean. call is the single entry point. It switches on queryType and either reads
 * the cursor inline (types 5 and 8) or hands off to loadSessionUsers or loadSessionUser.
 * loadSessionUsers switches on queryType a second time to pick a column layout. Every path opens a
 * cursor on database.database, reads it, then closes the cursor and releases statement back to
 * Room's pool.
 */
package app.data.impl

import androidx.room.util.query
import androidx.room.util.getColumnIndex

import androidx.room.RoomSQLiteQuery

import com.oblatia.app.data.entity.AppSessionUserEntity
import java.util.concurrent.Callable

/**
 * queryType is fixed at construction and decides both the routing in call and the column layout
 * used inside loadSessionUsers.
 */
class AppSessionUserQuery(
    val database: AppSessionUserDaoImpl,
    val statement: RoomSQLiteQuery,
    val queryType: Int
) : Callable<Any?> {
    
    override fun call(): Any? {
        // Routing: types 0, 1, 3, 4, 6 and 7 return a list. Types 2, 9 and any unlisted value
        // return one entity or null. Type 5 returns Int? and type 8 returns Boolean?. For example,
        // type 7 reaches the else branch of loadSessionUsers and yields strings from column 0.
        when (queryType) {
            0 -> return loadSessionUsers()
            1 -> return loadSessionUsers()
            2 -> return loadSessionUser()
            3 -> return loadSessionUsers()
            4 -> return loadSessionUsers()
            5 -> {
                // The cursor is closed and then statement.release() runs in finally, so both happen even
                // when reading throws. Every branch keeps that order.
                val cursor = query(database.database, statement, false, null)
                try {
                    return if (cursor.moveToFirst()) {
                        // Only column 0 of the first row is read. No rows and an SQL NULL both
                        // give null, so a caller cannot tell those two cases apart.
                        if (!cursor.isNull(0)) cursor.getInt(0) else null
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
            6 -> return loadSessionUsers()
            7 -> return loadSessionUsers()
            8 -> {
                val _result = query(database.database, statement, false, null)
                var value: Boolean? = null
                try {
                    if (_result.moveToFirst()) {
                        // Maps column 0 of the first row to a Boolean: 0 gives false, and any
                        // other integer, such as 1 or 2, gives true. NULL or an empty result
                        // leaves value at null.
                        val _tmp = if (_result.isNull(0)) null else _result.getInt(0)
                        if (_tmp != null) {
                            value = _tmp != 0
                        }
                    }
                } finally {
                    _result.close()
                    statement.release()
                }
                return value
            }
            9 -> return loadSessionUser()
            else -> return loadSessionUser()
        }
    }
    
    /**
     * Builds a list from every row and chooses how columns are found by checking queryType again.
     * If it is called directly with a type that call routes elsewhere, such as 2 or 5, it falls to
     * the else branch and reads strings from column 0. The list is presized to cursor.count, and
     * an empty result gives an empty list, not null.
     */
    fun loadSessionUsers(): ArrayList<Any?> {
        when (queryType) {
            // case 0 & case 1
            0, 1 -> {
                val cursor = query(database.database, statement, false, null)
                try {
                    // Each column index is looked up by name once, before the loop, so every row
                    // then reads by position and the SELECT may return these nine columns in any
                    // order.
                    val idx = getColumnIndex(cursor, "id")
                    val catIdIdx = getColumnIndex(cursor, "catId")
                    val pkgNameIdx = getColumnIndex(cursor, "pkgName")
                    val dateIdx = getColumnIndex(cursor, "date")
                    val startIdx = getColumnIndex(cursor, "startTime")
                    val endIdx = getColumnIndex(cursor, "endTime")
                    val durIdx = getColumnIndex(cursor, "durationSec")
                    val offIdx = getColumnIndex(cursor, "isOffline")
                    val updateTimeIdx = getColumnIndex(cursor, "updateTime")
                    val result = ArrayList<Any?>(cursor.count)
                    while (cursor.moveToNext()) {
                        result.add(AppSessionUserEntity(
                            id = cursor.getInt(idx),
                            catId = cursor.getInt(catIdIdx),
                            pkgName = cursor.getString(pkgNameIdx),
                            date = cursor.getString(dateIdx),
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
                    statement.release()
                }
            }
            // case 3：按列位置读取全部字段
            3 -> {
                val cursor = query(database.database, statement, false, null)
                try {
                    // Reads by fixed position, so the SELECT must return id, catId, pkgName, date,
                    // startTime, endTime, durationSec, isOffline and updateTime as columns 0 to 8,
                    // in that order. Adding or moving a column ahead of them shifts every field.
                    val result = ArrayList<Any?>(cursor.count)
                    while (cursor.moveToNext()) {
                        result.add(AppSessionUserEntity(
                            id = cursor.getInt(0),
                            catId = cursor.getInt(1),
                            pkgName = cursor.getString(2),
                            date = cursor.getString(3),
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
                    statement.release()
                }
            }
            // case 4 / 6：与 case 0/1 相同，按列名读取
            4, 6 -> {
                val cursor = query(database.database, statement, false, null)
                try {
                    // Same name-based mapping as types 0 and 1. A change to the entity's columns
                    // has to be made here, there and in loadSessionUser.
                    val idx = getColumnIndex(cursor, "id")
                    val catIdIdx = getColumnIndex(cursor, "catId")
                    val pkgNameIdx = getColumnIndex(cursor, "pkgName")
                    val dateIdx = getColumnIndex(cursor, "date")
                    val startIdx = getColumnIndex(cursor, "startTime")
                    val endIdx = getColumnIndex(cursor, "endTime")
                    val durIdx = getColumnIndex(cursor, "durationSec")
                    val offIdx = getColumnIndex(cursor, "isOffline")
                    val updateTimeIdx = getColumnIndex(cursor, "updateTime")
                    val result = ArrayList<Any?>(cursor.count)
                    while (cursor.moveToNext()) {
                        result.add(AppSessionUserEntity(
                            id = cursor.getInt(idx),
                            catId = cursor.getInt(catIdIdx),
                            pkgName = cursor.getString(pkgNameIdx),
                            date = cursor.getString(dateIdx),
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
                    statement.release()
                }
            }
            // 其余：读取第 0 列的字符串
            else -> {
                val cursor = query(database.database, statement, false, null)
                try {
                    val result = ArrayList<Any?>(cursor.count)
                    // Each row contributes its column 0 as a String, and a NULL is kept as null
                    // rather than skipped, so the list length always equals the row count.
                    while (cursor.moveToNext()) result.add(if (cursor.isNull(0)) null else cursor.getString(0))
                    return result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        }
    }

    /**
     * Reads at most one entity using name-based column lookup. Rows after the first are ignored,
     * and an empty result gives null. It never looks at queryType, so types 2, 9 and every
     * unlisted type share this mapping.
     */
    fun loadSessionUser(): AppSessionUserEntity? {
        val cursor = query(database.database, statement, false, null)
        try {
            val idx = getColumnIndex(cursor, "id")
            val catIdIdx = getColumnIndex(cursor, "catId")
            val pkgNameIdx = getColumnIndex(cursor, "pkgName")
            val dateIdx = getColumnIndex(cursor, "date")
            val startIdx = getColumnIndex(cursor, "startTime")
            val endIdx = getColumnIndex(cursor, "endTime")
            val durIdx = getColumnIndex(cursor, "durationSec")
            val offIdx = getColumnIndex(cursor, "isOffline")
            val updateTimeIdx = getColumnIndex(cursor, "updateTime")
            return if (cursor.moveToFirst()) {
                AppSessionUserEntity(
                    id = cursor.getInt(idx),
                    catId = cursor.getInt(catIdIdx),
                    pkgName = cursor.getString(pkgNameIdx),
                    date = cursor.getString(dateIdx),
                    startTime = cursor.getLong(startIdx),
                    endTime = cursor.getLong(endIdx),
                    durationSec = cursor.getInt(durIdx),
                    isOffline = cursor.getInt(offIdx),
                    updateTime = cursor.getLong(updateTimeIdx)
                )
            } else null
        } finally {
            cursor.close()
            statement.release()
        }
    }

}
