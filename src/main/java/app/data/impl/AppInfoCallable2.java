/*
 * Runs one write of an AppInfoEntity through the adapters held by an AppInfoDaoImpl, inside a
 * transaction on that DAO's database. The kind value picks the path: 0 inserts and yields the new
 * row id boxed as a Long, and any other value runs the update adapter and yields Unit.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import com.oblatia.app.data.entity.AppInfoEntity;


import java.util.concurrent.Callable;

public final class AppInfoCallable2 implements Callable {
    /**
     * Set at construction and read on every call; only 0 is treated specially, everything else
     * falls to the update branch.
     */
    public final int kind;
    public final AppInfoDaoImpl dao;
    public final AppInfoEntity entity;

    public AppInfoCallable2(AppInfoDaoImpl dao, AppInfoEntity appInfoEntity, int populate) {
        this.kind = populate;
        this.dao = dao;
        this.entity = appInfoEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                RoomDatabase db = this.dao.database;
                // setTransactionSuccessful is reached only when the insert returns without
                // throwing, so endTransaction in finally commits on success and rolls back on an
                // exception.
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
