/*
 * Runs a Room query against the owning DAO's database and maps the cursor according to mode. Modes
 * 0 and 1 turn every row into an AppCategoryDefaultEntity, reading columns by fixed position. Any
 * other mode returns the first column of the first row as an Int or null. Modes other than 0
 * release the query as soon as the cursor is closed. Mode 0 leaves the query unreleased so call()
 * can run again, and releases it only in finalize().
 */
package app.data.impl

import androidx.room.util.query

import androidx.room.RoomSQLiteQuery

import com.oblatia.app.data.entity.AppCategoryDefaultEntity

class AppCategoryDefaultQuery(
    val database: AppCategoryDefaultDaoImpl,
    val query: RoomSQLiteQuery,
    val mode: Int
) : java.util.concurrent.Callable<Any?> {
    override fun call(): Any? {
        when (mode) {
            0 -> {
                val cursor = query(database.database, query, false, null)
                try {
                    // Columns 3 and 4 hold integers and become booleans through a nonzero test, so
                    // 0 gives false and 1 or 2 give true. An empty result yields an empty list,
                    // not null.
                    val list = ArrayList<AppCategoryDefaultEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        list += AppCategoryDefaultEntity(
                            cursor.getInt(0),
                            cursor.getString(1),
                            cursor.getInt(2),
                            cursor.getInt(3) != 0,
                            cursor.getInt(4) != 0,
                            cursor.getString(5),
                            cursor.getLong(6),
                            cursor.getLong(7)
                        )
                    }
                    return list
                } finally {
                    // The query is released in finalize()
                    cursor.close()
                }
            }
            1 -> {
                val cursor = query(database.database, query, false, null)
                try {
                    val list = ArrayList<AppCategoryDefaultEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        list += AppCategoryDefaultEntity(
                            cursor.getInt(0),
                            cursor.getString(1),
                            cursor.getInt(2),
                            cursor.getInt(3) != 0,
                            cursor.getInt(4) != 0,
                            cursor.getString(5),
                            cursor.getLong(6),
                            cursor.getLong(7)
                        )
                    }
                    return list
                } finally {
                    cursor.close()
                    query.release()
                }
            }
        }
        // Reached for any mode other than 0 or 1. Both a missing row and a SQL NULL in the first
        // column give null.
        val cursor = query(database.database, query, false, null)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    protected fun finalize() {
        if (mode == 0) query.release()
    }
}
