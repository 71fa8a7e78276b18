/*
 * Runs one of two single-argument statements of AppSessionUserDaoImpl inside a transaction.
 * Variant 0 uses deleteBeforeDateStatement and any other variant uses deleteByPkgNameStatement,
 * each with the stored string bound to its only placeholder. It returns Unit so it fits
 * Callable-based coroutine execution, and call only forwards to execute.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;


import java.util.concurrent.Callable;

public final class ParameterizedDeleteTask implements Callable {

    // Chooses which single-argument statement runs
    public final int variant;

    public final AppSessionUserDaoImpl dao;

    /**
     * Bound as placeholder 1. It may be null, and a null is bound as SQL NULL rather than
     * rejected.
     */
    public final String argument;

    public ParameterizedDeleteTask(AppSessionUserDaoImpl appSessionUserDaoImpl, String str, int variant) {
        this.variant = variant;
        this.dao = appSessionUserDaoImpl;
        this.argument = str;
    }

    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        String str = this.argument;
        AppSessionUserDaoImpl appSessionUserDaoImpl = this.dao;
        switch (this.variant) {
            case 0: {
                SharedSQLiteStatement sharedStatement = appSessionUserDaoImpl.deleteBeforeDateStatement;
                RoomDatabase roomDatabase = appSessionUserDaoImpl.database;
                SupportSQLiteStatement statementA = sharedStatement.acquire();
                // A null argument becomes SQL NULL. If the statement compares a column with this
                // placeholder, as in date < ?, the comparison with NULL is never true and no row
                // matches.
                if (str == null) {
                    statementA.bindNull(1);
                } else {
                    statementA.bindString(1, str);
                }
                // The statement is acquired before this try, so the outer finally always returns
                // it to the shared slot, even when opening the transaction fails.
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // If the delete throws, setTransactionSuccessful is skipped and
                        // endTransaction rolls it back.
                        statementA.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statementA);
                }
                return unit;
            }
            default: {
                // Every variant other than 0, for example 1, targets the package-name statement
                // with the same bind, transaction and release steps.
                SharedSQLiteStatement sharedStatement2 = appSessionUserDaoImpl.deleteByPkgNameStatement;
                RoomDatabase roomDatabase2 = appSessionUserDaoImpl.database;
                SupportSQLiteStatement statementA2 = sharedStatement2.acquire();
                if (str == null) {
                    statementA2.bindNull(1);
                } else {
                    statementA2.bindString(1, str);
                }
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        statementA2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    sharedStatement2.release(statementA2);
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
