/*
 * Inserts or updates one UserEntity through the insertionAdapter or updateAdapter of a
 * UserDaoImpl, in a transaction on that DAO's database; kind 0 inserts and any other value
 * updates. call delegates to execute, so both entry points behave the same and return Unit.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import com.oblatia.app.data.entity.UserEntity;


import java.util.concurrent.Callable;

public final class UserCallable implements Callable {
    public final int kind;
    public final UserDaoImpl dao;
    public final UserEntity entity;

    public UserCallable(UserDaoImpl dao, UserEntity userEntity, int populate) {
        this.kind = populate;
        this.dao = dao;
        this.entity = userEntity;
    }

    /**
     * Unlike the other insert callables in this package, the insert branch does not hand back a
     * row id; both branches return Unit.
     */
    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                RoomDatabase db = this.dao.database;
                // setTransactionSuccessful runs only after insert returns, so a thrown exception
                // makes endTransaction roll back.
                db.beginTransaction();
                try {
                    this.dao.insertionAdapter.insert(this.entity);
                    db.setTransactionSuccessful();
                    return unit;
                } finally {
                    db.endTransaction();
                }
            default:
                RoomDatabase db2 = this.dao.database;
                db2.beginTransaction();
                try {
                    this.dao.updateAdapter.handle(this.entity);
                    db2.setTransactionSuccessful();
                    return unit;
                } finally {
                    db2.endTransaction();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both branches call execute, which does its own switch on kind.
        switch (this.kind) {
            case 0:
                return execute();
            default:
                return execute();
        }
    }
}
