/*
 * Runs a Room query and maps at most the first row into a BackupSettingsEntity, reading columns by
 * fixed position 0 to 12. It returns null when there are no rows. Mode 0 keeps the query for
 * repeated call() runs and releases it in finalize(). Any other mode releases it right after
 * closing the cursor.
 */
package app.data.impl

import androidx.room.util.query

import androidx.room.RoomSQLiteQuery

import com.oblatia.app.data.entity.BackupSettingsEntity

class BackupSettingsQuery(
    val database: BackupSettingsDao_Impl,
    val query: RoomSQLiteQuery,
    val mode: Int
) : java.util.concurrent.Callable<Any?> {
    override fun call(): Any? {
        val cursor = query(database.database, query, false, null)
        try {
            val idIdx = 0
            return if (cursor.moveToFirst()) {
                val id = cursor.getInt(idIdx)
                // Integer flag columns 1, 8 and 9 become booleans through a nonzero test. Columns
                // 4, 6 and 7 turn SQL NULL into Kotlin null, while the other columns are read
                // without a null check.
                val autoBackupEnabled = cursor.getInt(1) != 0
                val backupIntervalHours = cursor.getInt(2)
                val backupTimeHour = cursor.getInt(3)
                val backupPath = if (cursor.isNull(4)) null else cursor.getString(4)
                val maxBackupCount = cursor.getInt(5)
                val lastBackupPath = if (cursor.isNull(6)) null else cursor.getString(6)
                val lastBackupTime = if (cursor.isNull(7)) null else cursor.getString(7)
                val nextBackupScheduled = cursor.getInt(8) != 0
                val autoCleanupEnabled = cursor.getInt(9) != 0
                val cleanupRetainDays = cursor.getInt(10)
                val updateTime = cursor.getLong(11)
                val createTime = cursor.getLong(12)
                BackupSettingsEntity(
                    id,
                    autoBackupEnabled,
                    backupIntervalHours,
                    backupTimeHour,
                    backupPath,
                    maxBackupCount,
                    lastBackupPath,
                    lastBackupTime,
                    nextBackupScheduled,
                    autoCleanupEnabled,
                    cleanupRetainDays,
                    updateTime,
                    createTime
                )
            } else null
        } finally {
            cursor.close()
            if (mode != 0) query.release()
        }
    }

    protected fun finalize() {
        if (mode == 0) query.release()
    }
}
