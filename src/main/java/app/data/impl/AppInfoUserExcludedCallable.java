/*
 * Binds an exclusion flag, a timestamp and a package name into the statement an AppInfoDaoImpl
 * keeps as resetStatement, runs it with executeUpdateDelete inside a transaction on that DAO's
 * database, and returns Unit.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;


import java.util.concurrent.Callable;

public final class AppInfoUserExcludedCallable implements Callable {
    public final AppInfoDaoImpl dao;
    public final boolean isExcluded;
    public final long updatedAt;
    public final String packageName;

    public AppInfoUserExcludedCallable(AppInfoDaoImpl dao, boolean isExcluded, long updatedAt, String packageName) {
        this.dao = dao;
        this.isExcluded = isExcluded;
        this.updatedAt = updatedAt;
        this.packageName = packageName;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AppInfoDaoImpl dao = this.dao;
        SharedSQLiteStatement statement = dao.resetStatement;
        RoomDatabase roomDatabase = dao.database;
        SupportSQLiteStatement stmt = statement.acquire();
        // SQLite has no boolean type, so the flag is bound as 1 for true and 0 for false;
        // parameter indexes start at 1.
        stmt.bindLong(1, this.isExcluded ? 1L : 0L);
        stmt.bindLong(2, this.updatedAt);
        String packageName = this.packageName;
        // A null package name goes through bindNull instead of bindString.
        if (packageName == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, packageName);
        }
        // The outer finally hands the statement back to SharedSQLiteStatement even when the
        // transaction throws, so later callers can acquire it again.
        try {
            roomDatabase.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            statement.release(stmt);
        }
        return Unit.INSTANCE;
    }
}
