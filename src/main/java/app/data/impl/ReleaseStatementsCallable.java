/*
 * Runs one of three SummaryUsageDaoImpl shared statements without binding arguments, each inside
 * its own transaction, as a Callable for Room's coroutine executor. Kind 0 uses the daily
 * statement, kind 1 the weekly one and any other value the monthly one. The owner's fields are
 * read when call runs, so its database and all three statements must be set by then.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ReleaseStatementsCallable implements Callable {
    // 0 = daily, 1 = weekly, otherwise monthly statement
    public final int kind;
    /**
     * DAO supplying the database and the userUpdateAdapter, weekUpdateAdapter and
     * monthUpdateAdapter statements.
     */
    public final SummaryUsageDaoImpl owner;

    public ReleaseStatementsCallable(SummaryUsageDaoImpl summaryUsageDaoImpl, int i) {
        this.kind = i;
        this.owner = summaryUsageDaoImpl;
    }

    /**
     * Each branch repeats the same steps on a different statement: acquire, begin transaction,
     * execute, mark successful, end transaction, release. Nothing is bound, so each statement must
     * take no parameters.
     */
    public final Unit releaseAll() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    SummaryUsageDaoImpl summaryUsageDaoImpl = this.owner;
                    SharedSQLiteStatement sharedSqliteStatement = summaryUsageDaoImpl.userUpdateAdapter;
                    RoomDatabase roomDatabase = summaryUsageDaoImpl.database;
                    SupportSQLiteStatement supportStatementAcquire = sharedSqliteStatement.acquire();
                    // If execution throws, the transaction ends without being marked successful
                    // and rolls back; the outer finally still releases the statement for the next
                    // caller.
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
            // Kind 1 follows the same steps on weekUpdateAdapter.
            case 1:
                {
                    SummaryUsageDaoImpl summaryUsageDaoImpl2 = this.owner;
                    SharedSQLiteStatement sharedSqliteStatement2 = summaryUsageDaoImpl2.weekUpdateAdapter;
                    RoomDatabase roomDatabase2 = summaryUsageDaoImpl2.database;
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
            // Reached for any kind other than 0 and 1, negatives included, and uses
            // monthUpdateAdapter.
            default:
                {
                    SummaryUsageDaoImpl summaryUsageDaoImpl3 = this.owner;
                    SharedSQLiteStatement sharedSqliteStatement3 = summaryUsageDaoImpl3.monthUpdateAdapter;
                    RoomDatabase roomDatabase3 = summaryUsageDaoImpl3.database;
                    SupportSQLiteStatement supportStatementAcquire3 = sharedSqliteStatement3.acquire();
                    try {
                        roomDatabase3.beginTransaction();
                        try {
                            supportStatementAcquire3.executeUpdateDelete();
                            roomDatabase3.setTransactionSuccessful();
                        } finally {
                            roomDatabase3.endTransaction();
                        }
                    } finally {
                        sharedSqliteStatement3.release(supportStatementAcquire3);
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
                releaseAll();
                return unit;
            case 1:
                releaseAll();
                return unit;
            default:
                releaseAll();
                return unit;
        }
    }
}
