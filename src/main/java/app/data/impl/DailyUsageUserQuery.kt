/*
 * Executes a Room query on the owning DAO's database and shapes the result according to mode.
 * Modes 0 and 2 to 6 return lists built by queryRows. Mode 1 returns the first column as a
 * nullable Int, and any other mode returns it as a nullable Boolean. Each branch closes its cursor
 * and then releases the query, and the class has no finalize(), so a single call() consumes the
 * query.
 */
package app.data.impl

import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow

import androidx.room.RoomSQLiteQuery

import com.oblatia.app.data.entity.DailyUsageUserEntity

class DailyUsageUserQuery(
    val database: DailyUsageDaoImpl,
    val query: RoomSQLiteQuery,
    val mode: Int
) : java.util.concurrent.Callable<Any?> {
    override fun call(): Any? {
        return when (mode) {
            0 -> queryRows()
            1 -> {
                val cursor = query(database.database, query, false, null)
                try {
                    // A missing row and a NULL first column both yield null rather than 0.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            2 -> queryRows()
            3 -> queryRows()
            4 -> queryRows()
            5 -> queryRows()
            6 -> queryRows()
            else -> {
                // Reads the first column as a nullable boolean
                val cursor = query(database.database, query, false, null)
                try {
                    // Traced cases: no row gives null, a NULL value gives null, 0 gives false, and
                    // any other integer such as 3 gives true.
                    if (cursor.moveToFirst()) {
                        val v = if (cursor.isNull(0)) null else cursor.getInt(0)
                        if (v != null) (v != 0) else null
                    } else null
                } finally {
                    cursor.close()
                    query.release()
                }
            }
        }
    }

    /**
     * The element type of the list differs by mode, which is why the return type is ArrayList<*>.
     * Each caller must know which element type its mode produces.
     */
    private fun queryRows(): ArrayList<*> {
        when (mode) {
            // Modes 0 and 3 use the same name-based mapping as mode 5. Indices are resolved once,
            // and getColumnIndexOrThrow throws if a column is missing. isOffline stays an Int
            // rather than becoming a Boolean.
            0, 3 -> {
                val cursor = query(database.database, query, false, null)
                try {
                    val idIdx = getColumnIndexOrThrow(cursor, "id")
                    val dateIdx = getColumnIndexOrThrow(cursor, "date")
                    val catIdx = getColumnIndexOrThrow(cursor, "catId")
                    val slotIdx = getColumnIndexOrThrow(cursor, "slotIndex")
                    val offlineIdx = getColumnIndexOrThrow(cursor, "isOffline")
                    val durIdx = getColumnIndexOrThrow(cursor, "durationSec")
                    val timeIdx = getColumnIndexOrThrow(cursor, "updateTime")
                    val list = ArrayList<DailyUsageUserEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        list += DailyUsageUserEntity(
                            id = cursor.getString(idIdx),
                            date = cursor.getString(dateIdx),
                            catId = cursor.getInt(catIdx),
                            slotIndex = cursor.getInt(slotIdx),
                            isOffline = cursor.getInt(offlineIdx),
                            durationSec = cursor.getInt(durIdx),
                            updateTime = cursor.getLong(timeIdx)
                        )
                    }
                    return list
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            2 -> {
                val cursor = query(database.database, query, false, null)
                try {
                    // Each row yields one HourlyUsageData built from integer columns 0 and 1,
                    // passed in that order.
                    val list = ArrayList<HourlyUsageData>(cursor.count)
                    while (cursor.moveToNext()) {
                        list += HourlyUsageData(
                            cursor.getInt(0),
                            cursor.getInt(1)
                        )
                    }
                    return list
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            4 -> {
                val cursor = query(database.database, query, false, null)
                try {
                    // A SQL NULL in column 0 becomes a null entry rather than being skipped, so
                    // the list size always equals the row count.
                    val list = ArrayList<String?>(cursor.count)
                    while (cursor.moveToNext()) {
                        list += if (cursor.isNull(0)) null else cursor.getString(0)
                    }
                    return list
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            5 -> {
                val cursor = query(database.database, query, false, null)
                try {
                    val idIdx = getColumnIndexOrThrow(cursor, "id")
                    val dateIdx = getColumnIndexOrThrow(cursor, "date")
                    val catIdx = getColumnIndexOrThrow(cursor, "catId")
                    val slotIdx = getColumnIndexOrThrow(cursor, "slotIndex")
                    val offlineIdx = getColumnIndexOrThrow(cursor, "isOffline")
                    val durIdx = getColumnIndexOrThrow(cursor, "durationSec")
                    val timeIdx = getColumnIndexOrThrow(cursor, "updateTime")
                    val list = ArrayList<DailyUsageUserEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        list += DailyUsageUserEntity(
                            id = cursor.getString(idIdx),
                            date = cursor.getString(dateIdx),
                            catId = cursor.getInt(catIdx),
                            slotIndex = cursor.getInt(slotIdx),
                            isOffline = cursor.getInt(offlineIdx),
                            durationSec = cursor.getInt(durIdx),
                            updateTime = cursor.getLong(timeIdx)
                        )
                    }
                    return list
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            else -> {
                // Only mode 6 reaches here, since call() routes no other unmatched mode to
                // queryRows. Columns are read by position 0 to 6 in the order id, date, catId,
                // slotIndex, isOffline, durationSec, updateTime.
                val cursor = query(database.database, query, false, null)
                try {
                    val list = ArrayList<DailyUsageUserEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        list += DailyUsageUserEntity(
                            id = cursor.getString(0),
                            date = cursor.getString(1),
                            catId = cursor.getInt(2),
                            slotIndex = cursor.getInt(3),
                            isOffline = cursor.getInt(4),
                            durationSec = cursor.getInt(5),
                            updateTime = cursor.getLong(6)
                        )
                    }
                    return list
                } finally {
                    cursor.close()
                    query.release()
                }
            }
        }
    }
}
