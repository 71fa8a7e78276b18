/*
 * Executes a Room query on the owning DAO's database and converts the cursor into a result chosen
 * by mode. Modes 0 and 1, and any mode other than 2 and 3, go through queryRows to build a list of
 * AppCategoryEntity. Mode 2 builds at most one entity, and mode 3 reads a single nullable Int.
 * Only mode 0 keeps the query alive after call(), so the same instance can run again, and
 * finalize() releases it. Every other mode releases the query in its finally block.
 */
package app.data.impl

import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow

import androidx.room.RoomSQLiteQuery

import com.oblatia.app.data.entity.AppCategoryEntity

class AppCategoryQuery(
    val database: AppCategoryDao_Impl,
    val query: RoomSQLiteQuery,
    val mode: Int
) : java.util.concurrent.Callable<Any?> {
    override fun call(): Any? {
        return when (mode) {
            0 -> queryRows()
            1 -> queryRows()
            // Columns are looked up by name, so this branch does not depend on the SELECT column
            // order. getColumnIndexOrThrow throws if any of the eight columns is absent.
            2 -> {
                val cursor = query(database.database, query, false, null)
                try {
                    val idIdx = getColumnIndexOrThrow(cursor, "id")
                    val nameIdx = getColumnIndexOrThrow(cursor, "name")
                    val orderIdx = getColumnIndexOrThrow(cursor, "displayOrder")
                    val defaultIdx = getColumnIndexOrThrow(cursor, "isDefault")
                    val lockedIdx = getColumnIndexOrThrow(cursor, "isLocked")
                    val targetIdx = getColumnIndexOrThrow(cursor, "targetType")
                    val createdIdx = getColumnIndexOrThrow(cursor, "createdAt")
                    val updatedIdx = getColumnIndexOrThrow(cursor, "updatedAt")
                    // Only the first row is read, and an empty result returns null instead of an
                    // entity.
                    if (cursor.moveToFirst()) {
                        val id = cursor.getInt(idIdx)
                        val name = if (cursor.isNull(nameIdx)) null else cursor.getString(nameIdx)
                        val order = cursor.getInt(orderIdx)
                        val default = cursor.getInt(defaultIdx) != 0
                        val locked = cursor.getInt(lockedIdx) != 0
                        val targetType = if (cursor.isNull(targetIdx)) null else cursor.getString(targetIdx)
                        val creating = cursor.getLong(createdIdx)
                        val updating = cursor.getLong(updatedIdx)
                        // The !! on name and targetType throws NullPointerException when either
                        // column holds SQL NULL, even though both were read as nullable.
                        AppCategoryEntity(id, name!!, order, default, locked, targetType!!, creating, updating)
                    } else null
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            3 -> {
                val cursor = query(database.database, query, false, null)
                try {
                    // Returns null both when there is no row and when the first column is NULL.
                    // For example, a single row holding 5 returns 5.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            else -> queryRows()
        }
    }

    /**
     * Builds the list for modes 0 and 1 and for every mode that falls into the else branch of
     * call(). The list is returned from inside try, so the finally cleanup runs before the caller
     * receives it.
     */
    private fun queryRows(): Any {
        when (mode) {
            // These two modes read by position, so the SELECT must list id, name, displayOrder,
            // isDefault, isLocked, targetType, createdAt and updatedAt in that order. isDefault
            // and isLocked are true for any nonzero value.
            0, 1 -> {
                val cursor = query(database.database, query, false, null)
                try {
                    val list = ArrayList<AppCategoryEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        list += AppCategoryEntity(
                            id = cursor.getInt(0),
                            name = cursor.getString(1),
                            displayOrder = cursor.getInt(2),
                            isDefault = cursor.getInt(3) != 0,
                            isLocked = cursor.getInt(4) != 0,
                            targetType = cursor.getString(5),
                            createdAt = cursor.getLong(6),
                            updatedAt = cursor.getLong(7)
                        )
                    }
                    return list
                } finally {
                    cursor.close()
                    // In mode 0 the query is released in finalize()
                    if (mode == 1) query.release()
                }
            }
            else -> {
                // Reached for modes other than 0 to 3. Columns are resolved by name once before
                // the loop, and the query is released afterwards.
                val cursor = query(database.database, query, false, null)
                try {
                    val idIdx = getColumnIndexOrThrow(cursor, "id")
                    val nameIdx = getColumnIndexOrThrow(cursor, "name")
                    val orderIdx = getColumnIndexOrThrow(cursor, "displayOrder")
                    val defaultIdx = getColumnIndexOrThrow(cursor, "isDefault")
                    val lockedIdx = getColumnIndexOrThrow(cursor, "isLocked")
                    val targetIdx = getColumnIndexOrThrow(cursor, "targetType")
                    val createdIdx = getColumnIndexOrThrow(cursor, "createdAt")
                    val updatedIdx = getColumnIndexOrThrow(cursor, "updatedAt")
                    val list = ArrayList<AppCategoryEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        list += AppCategoryEntity(
                            id = cursor.getInt(idIdx),
                            name = cursor.getString(nameIdx),
                            displayOrder = cursor.getInt(orderIdx),
                            isDefault = cursor.getInt(defaultIdx) != 0,
                            isLocked = cursor.getInt(lockedIdx) != 0,
                            targetType = cursor.getString(targetIdx),
                            createdAt = cursor.getLong(createdIdx),
                            updatedAt = cursor.getLong(updatedIdx)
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

    /**
     * Releases the query only for mode 0, the one mode whose call() path leaves it unreleased.
     */
    protected fun finalize() {
        if (mode == 0) query.release()
    }
}
