/*
 * Sets a session's end time and duration by id through AppSessionUserDaoImpl's
 * updateEndAndDurationStatement, in one transaction. It returns Unit so it can run as a Callable
 * under coroutine execution.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;


import java.util.concurrent.Callable;

public final class RewardPunishmentUserUpdateTask implements Callable {
    public final AppSessionUserDaoImpl dao;

    public final long endTime;

    public final int durationSec;

    public final int id;

    public RewardPunishmentUserUpdateTask(AppSessionUserDaoImpl appSessionUserDaoImpl, long endTime, int durationSec, int id) {
        this.dao = appSessionUserDaoImpl;
        this.endTime = endTime;
        this.durationSec = durationSec;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AppSessionUserDaoImpl appSessionUserDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = appSessionUserDaoImpl.updateEndAndDurationStatement;
        RoomDatabase roomDatabase = appSessionUserDaoImpl.database;
        SupportSQLiteStatement statementAcquire = sharedStatement.acquire();
        // Three positions in the order endTime, durationSec, id. The int values widen to long.
        statementAcquire.bindLong(1, this.endTime);
        statementAcquire.bindLong(2, this.durationSec);
        statementAcquire.bindLong(3, this.id);
        // acquire happens before this try so the finally can release the statement even if
        // beginTransaction fails. A failing update skips setTransactionSuccessful and is rolled
        // back.
        try {
            roomDatabase.beginTransaction();
            try {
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
