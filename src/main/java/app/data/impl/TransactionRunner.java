package app.data.impl;

import java.util.concurrent.Callable;

/**
 * Runs one delete-by-id for one of three DAO types. Kind picks both the cast of owner and the
 * statement, so a kind that doesn't match the owner's type fails with ClassCastException.
 */
public final class TransactionRunner implements Callable {
    public final Object owner;
    public final int id;
    // Selects the owning DAO type and its statement
    public final int kind;

    /**
     * Argument order is (id, kind, owner), which differs from the field order.
     */
    public TransactionRunner(int i, int i2, Object obj) {
        this.kind = i2;
        this.owner = obj;
        this.id = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Every arm does the same thing; dispatch switches on kind again.
        switch (this.kind) {
            case 0:
                dispatch();
                return m6.x_2.a;
            case 1:
                dispatch();
                return m6.x_2.a;
            default:
                dispatch();
                return m6.x_2.a;
        }
    }

    public final m6.x_2 dispatch() {
        m6.x_2 unit = m6.x_2.a;
        int i = this.kind;
        int i2 = this.id;
        final Object obj = this.owner;
        switch (i) {
            case 0:
                d3.j0_2 sharedSqliteStatement = ((AppCategoryDao_Impl) obj).deleteQuery;
                d3.j0_2 sharedSqliteStatement2 = ((AppCategoryDao_Impl) obj).deleteQuery;
                h3.g_2 supportStatementAcquire = sharedSqliteStatement.a();
                // The id fills the single ? at position 1. This statement is
                // AppCategoryUserUpdateQuery kind 0, which skips locked rows.
                supportStatementAcquire.D(i2, 1);
                try {
                    ((AppCategoryDao_Impl) obj).database.c();
                    try {
                        supportStatementAcquire.r();
                        ((AppCategoryDao_Impl) obj).database.p();
                    } finally {
                        ((AppCategoryDao_Impl) obj).database.k();
                    }
                } finally {
                    // The statement goes back in finally, so it is returned even if execution or
                    // the inner finally throws.
                    sharedSqliteStatement2.c(supportStatementAcquire);
                }
                break;
            case 1:
                d3.j0_2 sharedSqliteStatement3 = ((AppSessionUserDaoImpl) obj).sessionStatementH;
                d3.j0_2 sharedSqliteStatement4 = ((AppSessionUserDaoImpl) obj).sessionStatementH;
                h3.g_2 supportStatementAcquire2 = sharedSqliteStatement3.a();
                // The same int id is used at position 1 in every arm.
                supportStatementAcquire2.D(i2, 1);
                try {
                    ((AppSessionUserDaoImpl) obj).database.c();
                    try {
                        supportStatementAcquire2.r();
                        ((AppSessionUserDaoImpl) obj).database.p();
                    } finally {
                        ((AppSessionUserDaoImpl) obj).database.k();
                    }
                } finally {
                    sharedSqliteStatement4.c(supportStatementAcquire2);
                }
                break;
            default:
                d3.j0_2 sharedSqliteStatement5 = ((GoalRewardPunishmentUserDaoImpl) obj).deleteQuery;
                d3.j0_2 sharedSqliteStatement6 = ((GoalRewardPunishmentUserDaoImpl) obj).deleteQuery;
                h3.g_2 supportStatementAcquire3 = sharedSqliteStatement5.a();
                supportStatementAcquire3.D(i2, 1);
                try {
                    ((GoalRewardPunishmentUserDaoImpl) obj).database.c();
                    try {
                        supportStatementAcquire3.r();
                        ((GoalRewardPunishmentUserDaoImpl) obj).database.p();
                    } finally {
                        ((GoalRewardPunishmentUserDaoImpl) obj).database.k();
                    }
                } finally {
                    sharedSqliteStatement6.c(supportStatementAcquire3);
                }
                break;
        }
        return unit;
    }
}
