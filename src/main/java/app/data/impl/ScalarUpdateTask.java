/*
 * Writes a completion percent and done flag for one category and date through
 * RewardPunishmentUserDaoImpl. Variant 0 uses the reward statement and any other variant the
 * punishment statement. Each path acquires the DAO's shared statement, binds four values, runs it
 * in a transaction and releases it. It returns Unit so coroutine code can execute it as a
 * Callable, and call only forwards to execute.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;


import java.util.concurrent.Callable;

public final class ScalarUpdateTask implements Callable {

    // Chooses which completion statement runs
    public final int variant;

    public final RewardPunishmentUserDaoImpl dao;

    public final int percent;

    public final int done;

    public final int categoryId;

    /**
     * Bound as placeholder 4. It may be null, in which case SQL NULL is bound.
     */
    public final String date;

    public ScalarUpdateTask(RewardPunishmentUserDaoImpl rewardPunishmentUserDaoImpl, int percent, int done, int categoryId, String date, int variant) {
        this.variant = variant;
        this.dao = rewardPunishmentUserDaoImpl;
        this.percent = percent;
        this.done = done;
        this.categoryId = categoryId;
        this.date = date;
    }

    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        String str = this.date;
        int categoryId = this.categoryId;
        int done = this.done;
        int percent = this.percent;
        RewardPunishmentUserDaoImpl rewardPunishmentUserDaoImpl = this.dao;
        switch (this.variant) {
            case 0: {
                SharedSQLiteStatement sharedStatement = rewardPunishmentUserDaoImpl.updateRewardCompletionStatement;
                RoomDatabase roomDatabase = rewardPunishmentUserDaoImpl.database;
                SupportSQLiteStatement supportStatementA = sharedStatement.acquire();
                // Positions follow the SQL: percent and done fill the SET list, and categoryId and
                // date fill the WHERE clause. For example, percent 80, done 1 and categoryId 3
                // bind 80, 1 and 3, then the date text.
                supportStatementA.bindLong(1, percent);
                supportStatementA.bindLong(2, done);
                supportStatementA.bindLong(3, categoryId);
                // A null date binds SQL NULL. Under a WHERE date = ? test that matches no row, so
                // nothing would change.
                if (str == null) {
                    supportStatementA.bindNull(4);
                } else {
                    supportStatementA.bindString(4, str);
                }
                // The outer finally releases the acquired statement even if the transaction cannot
                // start. The inner finally ends the transaction, rolling back when
                // executeUpdateDelete throws before setTransactionSuccessful.
                try {
                    roomDatabase.beginTransaction();
                    try {
                        supportStatementA.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedStatement.release(supportStatementA);
                }
                return unit;
            }
            default: {
                // Every variant other than 0 writes through updatePunishCompletionStatement with
                // the same bind order and steps.
                SharedSQLiteStatement sharedStatement2 = rewardPunishmentUserDaoImpl.updatePunishCompletionStatement;
                RoomDatabase roomDatabase2 = rewardPunishmentUserDaoImpl.database;
                SupportSQLiteStatement supportStatementA2 = sharedStatement2.acquire();
                supportStatementA2.bindLong(1, percent);
                supportStatementA2.bindLong(2, done);
                supportStatementA2.bindLong(3, categoryId);
                if (str == null) {
                    supportStatementA2.bindNull(4);
                } else {
                    supportStatementA2.bindString(4, str);
                }
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        supportStatementA2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    sharedStatement2.release(supportStatementA2);
                }
                return unit;
            }
        }
    }

    @Override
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
