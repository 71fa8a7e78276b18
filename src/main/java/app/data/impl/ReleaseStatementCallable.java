/*
 * Runs one of two DailyUsageDaoImpl shared statements, chosen by kind, without binding any
 * arguments and inside a transaction on the owner's database. It is a Callable for Room's
 * coroutine executor. The owner's database, updateStatement and deleteAllStatement are read when
 * call runs, so they must be set by then.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ReleaseStatementCallable implements Callable {
    // 0 = update statement, otherwise delete-all statement
    public final int kind;
    /**
     * DAO supplying the database and both shared statements.
     */
    public final DailyUsageDaoImpl owner;

    public ReleaseStatementCallable(DailyUsageDaoImpl dailyUsageDaoImpl, int i) {
        this.kind = i;
        this.owner = dailyUsageDaoImpl;
    }

    /**
     * Acquires the chosen statement, runs it in a transaction and releases it in a finally block,
     * so a failed execution rolls back and still frees the statement. Nothing is bound first, so
     * this path only fits SQL that takes no parameters.
     */
    public final Unit releaseOne() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    DailyUsageDaoImpl dailyUsageDaoImpl = this.owner;
                    SharedSQLiteStatement sharedSqliteStatement = dailyUsageDaoImpl.updateStatement;
                    RoomDatabase roomDatabase = dailyUsageDaoImpl.database;
                    // The statement is acquired before the try blocks, so a failure in acquire
                    // itself leaves nothing to release.
                    SupportSQLiteStatement supportStatementAcquire = sharedSqliteStatement.acquire();
                    try {
                        roomDatabase.beginTransaction();
                        try {
                            supportStatementAcquire.executeUpdateDelete();
                            roomDatabase.setTransactionSuccessful();
                        } finally {
                            roomDatabase.endTransaction();
                        }
                    } finally {
                        sharedSqliteStatement.release(supportStatementAcquire);
                    }
                    return unit;
                }
            default:
                {
                    DailyUsageDaoImpl dailyUsageDaoImpl2 = this.owner;
                    SharedSQLiteStatement sharedSqliteStatement2 = dailyUsageDaoImpl2.deleteAllStatement;
                    RoomDatabase roomDatabase2 = dailyUsageDaoImpl2.database;
                    SupportSQLiteStatement supportStatementAcquire2 = sharedSqliteStatement2.acquire();
                    try {
                        roomDatabase2.beginTransaction();
                        try {
                            supportStatementAcquire2.executeUpdateDelete();
                            roomDatabase2.setTransactionSuccessful();
                        } finally {
                            roomDatabase2.endTransaction();
                        }
                    } finally {
                        sharedSqliteStatement2.release(supportStatementAcquire2);
                    }
                    return unit;
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                releaseOne();
                return unit;
            default:
                releaseOne();
                return unit;
        }
    }
}
