/*
 * Writes the outcome of a backup into the backup_settings row with id 1, as a Callable that Room's
 * coroutine executor runs. It borrows the owner DAO's kind 2 shared statement and binds the four
 * values. It then executes the statement inside a transaction and hands it back to the owner's
 * shared statement when done.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class BackupResultUpdateCallable implements Callable {
    /**
     * DAO whose database and backupResultUpdateQuery are read when call runs; both must be set by
     * then.
     */
    public final BackupSettingsDao_Impl owner;
    public final String lastBackupDate;
    public final String lastBackupResult;
    public final String lastBackupError;
    public final long updatedAt;

    public BackupResultUpdateCallable(BackupSettingsDao_Impl backupSettingsDao_Impl, String lastBackupDate, String lastBackupResult, String lastBackupError, long updatedAt) {
        this.owner = backupSettingsDao_Impl;
        this.lastBackupDate = lastBackupDate;
        this.lastBackupResult = lastBackupResult;
        this.lastBackupError = lastBackupError;
        this.updatedAt = updatedAt;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BackupSettingsDao_Impl backupSettingsDao_Impl = this.owner;
        SharedSQLiteStatement sharedSqliteStatement = backupSettingsDao_Impl.backupResultUpdateQuery;
        SharedSQLiteStatement sharedSqliteStatement2 = backupSettingsDao_Impl.backupResultUpdateQuery;
        RoomDatabase roomDatabase = backupSettingsDao_Impl.database;
        SupportSQLiteStatement supportStatementAcquire = sharedSqliteStatement.acquire();
        String str = this.lastBackupDate;
        // A null string binds SQL NULL, which clears that column instead of keeping its old value.
        if (str == null) {
            supportStatementAcquire.bindNull(1);
        } else {
            supportStatementAcquire.bindString(1, str);
        }
        String str2 = this.lastBackupResult;
        if (str2 == null) {
            supportStatementAcquire.bindNull(2);
        } else {
            supportStatementAcquire.bindString(2, str2);
        }
        String str3 = this.lastBackupError;
        if (str3 == null) {
            supportStatementAcquire.bindNull(3);
        } else {
            supportStatementAcquire.bindString(3, str3);
        }
        supportStatementAcquire.bindLong(4, this.updatedAt);
        try {
            roomDatabase.beginTransaction();
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the update back.
            try {
                supportStatementAcquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSqliteStatement2.release(supportStatementAcquire);
        }
    }
}
