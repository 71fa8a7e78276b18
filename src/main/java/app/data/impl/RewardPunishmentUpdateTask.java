/*
 * Writes a session's end time, duration and update time by id through AppSessionUserDaoImpl's
 * updateSessionEndStatement, inside one transaction. It returns Unit as a Callable for coroutine
 * execution.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;


import java.util.concurrent.Callable;

public final class RewardPunishmentUpdateTask implements Callable {
    public final AppSessionUserDaoImpl dao;

    public final long endTime;

    public final int durationSec;

    public final long updateTime;

    public final int id;

    public RewardPunishmentUpdateTask(AppSessionUserDaoImpl appSessionUserDaoImpl, long endTime, int durationSec, long updateTime, int id) {
        this.dao = appSessionUserDaoImpl;
        this.endTime = endTime;
        this.durationSec = durationSec;
        this.updateTime = updateTime;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AppSessionUserDaoImpl appSessionUserDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = appSessionUserDaoImpl.updateSessionEndStatement;
        RoomDatabase roomDatabase = appSessionUserDaoImpl.database;
        // The acquired statement is released in the outer finally, so the shared slot is freed
        // even when starting the transaction or running the update throws.
        SupportSQLiteStatement statementAcquire = sharedStatement.acquire();
        // The bind order endTime, durationSec, updateTime, id has to line up with the statement's
        // four placeholders. The int values widen to long.
        statementAcquire.bindLong(1, this.endTime);
        statementAcquire.bindLong(2, this.durationSec);
        statementAcquire.bindLong(3, this.updateTime);
        statementAcquire.bindLong(4, this.id);
        try {
            roomDatabase.beginTransaction();
            try {
                // An exception here skips setTransactionSuccessful, and endTransaction then rolls
                // the change back.
                statementAcquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(statementAcquire);
        }
        return Unit.INSTANCE;
    }
}
