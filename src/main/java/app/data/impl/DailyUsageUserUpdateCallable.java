/*
 * Binds a duration, a timestamp and an id into the statement an AppInfoDaoImpl keeps as
 * clearUsersStatement, runs it with executeUpdateDelete inside a transaction on that DAO's
 * database, and returns Unit.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;


import java.util.concurrent.Callable;

public final class DailyUsageUserUpdateCallable implements Callable {
    public final AppInfoDaoImpl dao;
    public final int durationSec;
    public final long updateTime;
    public final String id;

    public DailyUsageUserUpdateCallable(AppInfoDaoImpl dao, int durationSec, long updateTime, String id) {
        this.dao = dao;
        this.durationSec = durationSec;
        this.updateTime = updateTime;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AppInfoDaoImpl dao = this.dao;
        SharedSQLiteStatement statement = dao.clearUsersStatement;
        RoomDatabase roomDatabase = dao.database;
        SupportSQLiteStatement stmt = statement.acquire();
        // The int duration widens to long for binding; indexes start at 1 and follow the order of
        // the constructor arguments.
        stmt.bindLong(1, this.durationSec);
        stmt.bindLong(2, this.updateTime);
        String id = this.id;
        // A null id goes through bindNull rather than bindString.
        if (id == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, id);
        }
        // acquire happens before this try, so the release in the outer finally only runs for a
        // statement actually acquired; an exception inside the transaction still rolls back and
        // still frees the statement.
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
