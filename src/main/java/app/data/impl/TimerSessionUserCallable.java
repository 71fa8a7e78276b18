/*
 * Inserts or updates one TimerSessionUserEntity through the insertAdapter or updateAdapter of a
 * TimerSessionDaoImpl, in a transaction on that DAO's database, choosing by kind.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import com.oblatia.app.data.entity.TimerSessionUserEntity;


import java.util.concurrent.Callable;

public final class TimerSessionUserCallable implements Callable {
    public final int kind;
    public final TimerSessionDaoImpl dao;
    public final TimerSessionUserEntity entity;

    public TimerSessionUserCallable(TimerSessionDaoImpl dao, TimerSessionUserEntity timerSessionUserEntity, int populate) {
        this.kind = populate;
        this.dao = dao;
        this.entity = timerSessionUserEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kind 0 yields the inserted row id as a Long; every other kind yields Unit.
        switch (this.kind) {
            case 0:
                RoomDatabase db = this.dao.database;
                // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the write back.
                db.beginTransaction();
                try {
                    long rowId = this.dao.insertAdapter.insertAndReturnId(this.entity);
                    db.setTransactionSuccessful();
                    return Long.valueOf(rowId);
                } finally {
                    db.endTransaction();
                }
            default:
                RoomDatabase db2 = this.dao.database;
                db2.beginTransaction();
                try {
                    this.dao.updateAdapter.handle(this.entity);
                    db2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db2.endTransaction();
                }
        }
    }
}
