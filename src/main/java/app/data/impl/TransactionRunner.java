/*
 * Runs a statement bound to one integer id through a shared statement owned by one of three DAOs,
 * as a Callable that Room's coroutine executor runs. The kind picks the DAO class the owner is
 * cast to and which of its statement fields is used. Kind and owner must therefore match, or the
 * cast throws ClassCastException. The id is bound at position 1, and the statement runs in its own
 * transaction on the owner's database.
 */
package app.data.impl;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class TransactionRunner implements Callable {
    public final Object owner;
    /**
     * Row id bound as the statement's only argument.
     */
    public final int id;
    // Selects the owning DAO type and its statement
    public final int kind;

    /**
     * The argument order is id, kind, owner; AppCategoryDao_Impl passes (i, 0, this).
     */
    public TransactionRunner(int i, int i2, Object obj) {
        this.kind = i2;
        this.owner = obj;
        this.id = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                dispatch();
                return Unit.INSTANCE;
            case 1:
                dispatch();
                return Unit.INSTANCE;
            default:
                dispatch();
                return Unit.INSTANCE;
        }
    }

    public final Unit dispatch() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        int i2 = this.id;
        final Object obj = this.owner;
        switch (i) {
            // Kind 0 uses AppCategoryDao_Impl.deleteQuery, whose SQL skips locked categories, so a
            // locked id deletes nothing.
            case 0:
                SharedSQLiteStatement sharedSqliteStatement = ((AppCategoryDao_Impl) obj).deleteQuery;
                SharedSQLiteStatement sharedSqliteStatement2 = ((AppCategoryDao_Impl) obj).deleteQuery;
                // The statement is acquired before the try and released in the outer finally even
                // when execution fails. On failure the transaction is never marked successful, so
                // it rolls back.
                SupportSQLiteStatement supportStatementAcquire = sharedSqliteStatement.acquire();
                supportStatementAcquire.bindLong(1, i2);
                try {
                    ((AppCategoryDao_Impl) obj).database.beginTransaction();
                    try {
                        supportStatementAcquire.executeUpdateDelete();
                        ((AppCategoryDao_Impl) obj).database.setTransactionSuccessful();
                    } finally {
                        ((AppCategoryDao_Impl) obj).database.endTransaction();
                    }
                } finally {
                    sharedSqliteStatement2.release(supportStatementAcquire);
                }
                break;
            // Kind 1 casts the owner to AppSessionUserDaoImpl and uses its sessionStatementH with
            // the same steps.
            case 1:
                SharedSQLiteStatement sharedSqliteStatement3 = ((AppSessionUserDaoImpl) obj).sessionStatementH;
                SharedSQLiteStatement sharedSqliteStatement4 = ((AppSessionUserDaoImpl) obj).sessionStatementH;
                SupportSQLiteStatement supportStatementAcquire2 = sharedSqliteStatement3.acquire();
                supportStatementAcquire2.bindLong(1, i2);
                try {
                    ((AppSessionUserDaoImpl) obj).database.beginTransaction();
                    try {
                        supportStatementAcquire2.executeUpdateDelete();
                        ((AppSessionUserDaoImpl) obj).database.setTransactionSuccessful();
                    } finally {
                        ((AppSessionUserDaoImpl) obj).database.endTransaction();
                    }
                } finally {
                    sharedSqliteStatement4.release(supportStatementAcquire2);
                }
                break;
            // Any other kind, negatives included, casts the owner to
            // GoalRewardPunishmentUserDaoImpl and uses its deleteQuery.
            default:
                SharedSQLiteStatement sharedSqliteStatement5 = ((GoalRewardPunishmentUserDaoImpl) obj).deleteQuery;
                SharedSQLiteStatement sharedSqliteStatement6 = ((GoalRewardPunishmentUserDaoImpl) obj).deleteQuery;
                SupportSQLiteStatement supportStatementAcquire3 = sharedSqliteStatement5.acquire();
                supportStatementAcquire3.bindLong(1, i2);
                try {
                    ((GoalRewardPunishmentUserDaoImpl) obj).database.beginTransaction();
                    try {
                        supportStatementAcquire3.executeUpdateDelete();
                        ((GoalRewardPunishmentUserDaoImpl) obj).database.setTransactionSuccessful();
                    } finally {
                        ((GoalRewardPunishmentUserDaoImpl) obj).database.endTransaction();
                    }
                } finally {
                    sharedSqliteStatement6.release(supportStatementAcquire3);
                }
                break;
        }
        return unit;
    }
}
