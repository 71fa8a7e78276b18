/*
 * Supplies the SQL for shared statements on backup_settings, picking one statement per instance
 * from kind; every UPDATE targets only the row with id 1.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BackupSettingsQuery2 extends SharedSQLiteStatement {
    // Selects which backup_settings statement this instance serves
    public final int kind;

    public BackupSettingsQuery2(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE backup_settings SET backupEnabled = ?, updatedAt = ? WHERE id = 1";
            case 1:
                return "UPDATE backup_settings SET backupTimeHour = ?, backupTimeMinute = ?, updatedAt = ? WHERE id = 1";
            case 2:
                return "\n        UPDATE backup_settings \n        SET lastBackupDate = ?, \n            lastBackupResult = ?, \n            lastBackupError = ?,\n            totalBackupsCount = totalBackupsCount + 1,\n            updatedAt = ? \n        WHERE id = 1\n    ";
            case 3:
                return "\n        UPDATE backup_settings \n        SET totalBackupsCount = 0,\n            lastBackupDate = NULL,\n            lastBackupResult = NULL,\n            lastBackupError = NULL,\n            updatedAt = ? \n        WHERE id = 1\n    ";
            default:
                return "DELETE FROM backup_settings";
        }
    }
}
