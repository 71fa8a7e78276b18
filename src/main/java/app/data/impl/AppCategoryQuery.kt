package app.data.impl

import app.ui.chart.CursorColumnHelper
import com.oblatia.app.data.entity.AppCategoryEntity
import storage.RoomSqlQuery

/**
 * Runs one prepared query and maps the result by mode: 0 and 1 list rows by column position, 2
 * reads one row by column name, 3 reads a single integer, and any other value lists rows by column
 * name.
 */
class AppCategoryQuery(
    val database: AppCategoryDao_Impl,
    val query: RoomSqlQuery,
    val mode: Int
) : java.util.concurrent.Callable<Any?> {
    /**
     * Each branch closes the cursor even when mapping throws, and the query is released here for
     * every mode except 0.
     */
    override fun call(): Any? {
        return when (mode) {
            0 -> queryRows()
            1 -> queryRows()
            2 -> {
                val cursor = kotlin.jvm.internal.l_2.i0(database.database, query)
                try {
                    val idIdx = CursorColumnHelper.columnIndexOf(cursor, "id")
                    val nameIdx = CursorColumnHelper.columnIndexOf(cursor, "name")
                    val orderIdx = CursorColumnHelper.columnIndexOf(cursor, "displayOrder")
                    val defaultIdx = CursorColumnHelper.columnIndexOf(cursor, "isDefault")
                    val lockedIdx = CursorColumnHelper.columnIndexOf(cursor, "isLocked")
                    val targetIdx = CursorColumnHelper.columnIndexOf(cursor, "targetType")
                    val createdIdx = CursorColumnHelper.columnIndexOf(cursor, "createdAt")
                    val updatedIdx = CursorColumnHelper.columnIndexOf(cursor, "updatedAt")
                    // Only the first row is used; an empty result yields null.
                    if (cursor.moveToFirst()) {
                        val id = cursor.getInt(idIdx)
                        val name = if (cursor.isNull(nameIdx)) null else cursor.getString(nameIdx)
                        val order = cursor.getInt(orderIdx)
                        // Booleans are stored as integers; any nonzero value counts as true.
                        val default = cursor.getInt(defaultIdx) != 0
                        val locked = cursor.getInt(lockedIdx) != 0
                        val targetType = if (cursor.isNull(targetIdx)) null else cursor.getString(targetIdx)
                        val creating = cursor.getLong(createdIdx)
                        val updating = cursor.getLong(updatedIdx)
                        AppCategoryEntity(id, name, order, default, locked, targetType, creating, updating)
                    } else null
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            3 -> {
                val cursor = kotlin.jvm.internal.l_2.i0(database.database, query)
                try {
                    // Null both when there is no row and when the first column is NULL.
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
     * Returns a non-null list, which is empty when there are no rows.
     */
    private fun queryRows(): Any {
        when (mode) {
            0, 1 -> {
                val cursor = kotlin.jvm.internal.l_2.i0(database.database, query)
                try {
                    val list = ArrayList<AppCategoryEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        // Columns are read by position 0 to 7, so the result must list them in
                        // this order.
                        list += AppCategoryEntity(
                            id = cursor.getInt(0),
                            name = if (cursor.isNull(1)) null else cursor.getString(1),
                            displayOrder = cursor.getInt(2),
                            isDefault = cursor.getInt(3) != 0,
                            isLocked = cursor.getInt(4) != 0,
                            targetType = if (cursor.isNull(5)) null else cursor.getString(5),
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
                val cursor = kotlin.jvm.internal.l_2.i0(database.database, query)
                try {
                    // Columns are looked up by name, so their order in the result does not matter.
                    val idIdx = CursorColumnHelper.columnIndexOf(cursor, "id")
                    val nameIdx = CursorColumnHelper.columnIndexOf(cursor, "name")
                    val orderIdx = CursorColumnHelper.columnIndexOf(cursor, "displayOrder")
                    val defaultIdx = CursorColumnHelper.columnIndexOf(cursor, "isDefault")
                    val lockedIdx = CursorColumnHelper.columnIndexOf(cursor, "isLocked")
                    val targetIdx = CursorColumnHelper.columnIndexOf(cursor, "targetType")
                    val createdIdx = CursorColumnHelper.columnIndexOf(cursor, "createdAt")
                    val updatedIdx = CursorColumnHelper.columnIndexOf(cursor, "updatedAt")
                    val list = ArrayList<AppCategoryEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        list += AppCategoryEntity(
                            id = cursor.getInt(idIdx),
                            name = if (cursor.isNull(nameIdx)) null else cursor.getString(nameIdx),
                            displayOrder = cursor.getInt(orderIdx),
                            isDefault = cursor.getInt(defaultIdx) != 0,
                            isLocked = cursor.getInt(lockedIdx) != 0,
                            targetType = if (cursor.isNull(targetIdx)) null else cursor.getString(targetIdx),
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
     * Mode 0 keeps the query across calls, so call() can run again; it is released only when this
     * object is collected.
     */
    protected fun finalize() {
        if (mode == 0) query.release()
    }
}
