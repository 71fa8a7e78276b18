/*
 * Deletes or inserts one AppSessionUserEntity through the DAO's entity adapters, each inside its
 * own database transaction. It returns Unit so it can serve as a Callable for coroutine execution.
 * The variant fixed at construction picks the path: 0 deletes and any other value inserts. call
 * only forwards to execute.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import com.oblatia.app.data.entity.AppSessionUserEntity;


import java.util.concurrent.Callable;

public final class AppSessionUserWriteTask implements Callable {

    // Chooses which adapter writes the entity
    public final int variant;

    public final AppSessionUserDaoImpl dao;

    public final AppSessionUserEntity entity;

    public AppSessionUserWriteTask(AppSessionUserDaoImpl appSessionUserDaoImpl, AppSessionUserEntity appSessionUserEntity, int variant) {
        this.variant = variant;
        this.dao = appSessionUserDaoImpl;
        this.entity = appSessionUserEntity;
    }

    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        AppSessionUserEntity appSessionUserEntity = this.entity;
        AppSessionUserDaoImpl appSessionUserDaoImpl = this.dao;
        // Variant 0 hands the entity to deletionAdapter.handle. Every other value, for example 1
        // or -1, reaches the default insert branch.
        switch (this.variant) {
            case 0: {
                RoomDatabase roomDatabase = appSessionUserDaoImpl.database;
                // If the adapter throws, setTransactionSuccessful is never reached and
                // endTransaction in the finally block rolls the change back, so the table is left
                // as it was.
                roomDatabase.beginTransaction();
                try {
                    appSessionUserDaoImpl.deletionAdapter.handle(appSessionUserEntity);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return unit;
            }
            default: {
                RoomDatabase roomDatabase2 = appSessionUserDaoImpl.database;
                roomDatabase2.beginTransaction();
                try {
                    appSessionUserDaoImpl.insertionAdapter.insert(appSessionUserEntity);
                    roomDatabase2.setTransactionSuccessful();
                } finally {
                    roomDatabase2.endTransaction();
                }
                return unit;
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
