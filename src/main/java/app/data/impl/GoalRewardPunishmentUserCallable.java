/*
 * Performs one insert or update of a GoalRewardPunishmentUserEntity in a transaction on the owning
 * GoalRewardPunishmentUserDaoImpl, choosing by kind. That DAO passes 0 from insert and 1 from
 * update, and this callable reads the DAO's insertAdapter or updateAdapter accordingly.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity;


import java.util.concurrent.Callable;

public final class GoalRewardPunishmentUserCallable implements Callable {
    public final int kind;
    public final GoalRewardPunishmentUserDaoImpl dao;
    public final GoalRewardPunishmentUserEntity entity;

    public GoalRewardPunishmentUserCallable(GoalRewardPunishmentUserDaoImpl dao, GoalRewardPunishmentUserEntity goalRewardPunishmentUserEntity, int populate) {
        this.kind = populate;
        this.dao = dao;
        this.entity = goalRewardPunishmentUserEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kind 0 returns the new row id as a Long; any other kind returns Unit, which is what the
        // DAO's update resumes with.
        switch (this.kind) {
            case 0:
                RoomDatabase db = this.dao.database;
                // endTransaction in finally commits only if setTransactionSuccessful was reached,
                // so an exception from the adapter rolls the write back.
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
