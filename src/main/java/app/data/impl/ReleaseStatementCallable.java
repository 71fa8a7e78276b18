package app.data.impl;

import java.util.concurrent.Callable;

/**
 * Runs one of two statements of a DailyUsageDaoImpl: kind 0 the update, any other value the
 * delete-all.
 */
public final class ReleaseStatementCallable implements Callable {
    // 0 = update statement, otherwise delete-all statement
    public final int kind;
    public final DailyUsageDaoImpl owner;

    public ReleaseStatementCallable(DailyUsageDaoImpl dailyUsageDaoImpl, int i) {
        this.kind = i;
        this.owner = dailyUsageDaoImpl;
    }

    public final m6.x_2 releaseOne() {
        m6.x_2 unit = m6.x_2.a;
        switch (this.kind) {
            case 0:
                {
                    DailyUsageDaoImpl dailyUsageDaoImpl = this.owner;
                    d3.j0_2 sharedSqliteStatement = dailyUsageDaoImpl.updateStatement;
                    d3.d0 roomDatabase = dailyUsageDaoImpl.database;
                    // Nothing is bound, so both statements must have no ? marks.
                    h3.g_2 supportStatementAcquire = sharedSqliteStatement.a();
                    // The inner finally runs first. The outer one returns the statement to the
                    // same object, even on failure.
                    try {
                        roomDatabase.c();
                        try {
                            supportStatementAcquire.r();
                            roomDatabase.p();
                        } finally {
                            roomDatabase.k();
                        }
                    } finally {
                        sharedSqliteStatement.c(supportStatementAcquire);
                    }
                    return unit;
                }
            default:
                {
                    DailyUsageDaoImpl dailyUsageDaoImpl2 = this.owner;
                    d3.j0_2 sharedSqliteStatement2 = dailyUsageDaoImpl2.deleteAllStatement;
                    d3.d0 roomDatabase2 = dailyUsageDaoImpl2.database;
                    h3.g_2 supportStatementAcquire2 = sharedSqliteStatement2.a();
                    try {
                        roomDatabase2.c();
                        try {
                            supportStatementAcquire2.r();
                            roomDatabase2.p();
                        } finally {
                            roomDatabase2.k();
                        }
                    } finally {
                        sharedSqliteStatement2.c(supportStatementAcquire2);
                    }
                    return unit;
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both arms behave the same; releaseOne reads kind again to choose the statement.
        m6.x_2 unit = m6.x_2.a;
        switch (this.kind) {
            case 0:
                releaseOne();
                return unit;
            default:
                releaseOne();
                return unit;
        }
    }
}
