/*
 * Writes start time, end time, duration and update time for one app_sessions_users id through the
 * DAO's updateSessionTimesStatement, inside a database transaction. It returns Unit so a coroutine
 * runner can execute it as a Callable.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;


import java.util.concurrent.Callable;

public final class AppSessionUserUpdateTask implements Callable {
    public final AppSessionUserDaoImpl dao;

    public final long startTime;

    public final long endTime;

    public final int durationSec;

    public final long updateTime;

    public final int id;

    public AppSessionUserUpdateTask(AppSessionUserDaoImpl appSessionUserDaoImpl, long startTime, long endTime, int durationSec, long updateTime, int id) {
        this.dao = appSessionUserDaoImpl;
        this.startTime = startTime;
        this.endTime = endTime;
        this.durationSec = durationSec;
        this.updateTime = updateTime;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AppSessionUserDaoImpl appSessionUserDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = appSessionUserDaoImpl.updateSessionTimesStatement;
        RoomDatabase roomDatabase = appSessionUserDaoImpl.database;
        // acquire hands out the shared compiled statement, or a fresh one if that statement is
        // already in use, and the outer finally must hand it back through release.
        SupportSQLiteStatement supportStatementA = sharedStatement.acquire();
        // Position n fills the nth ? of the statement, so the order startTime, endTime,
        // durationSec, updateTime, id has to match the SQL's SET and WHERE order. The int values
        // widen to long.
        supportStatementA.bindLong(1, this.startTime);
        supportStatementA.bindLong(2, this.endTime);
        supportStatementA.bindLong(3, this.durationSec);
        supportStatementA.bindLong(4, this.updateTime);
        supportStatementA.bindLong(5, this.id);
        try {
            roomDatabase.beginTransaction();
            try {
                // If the update throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the write back.
                supportStatementA.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(supportStatementA);
        }
        return Unit.INSTANCE;
    }
}
