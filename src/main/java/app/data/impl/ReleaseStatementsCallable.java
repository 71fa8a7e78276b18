package app.data.impl;

import java.util.concurrent.Callable;

/**
 * Runs one of the owner's three summary statements once: kind 0 daily, 1 weekly, anything else
 * monthly.
 */
public final class ReleaseStatementsCallable implements Callable {
    // 0 = daily, 1 = weekly, otherwise monthly statement
    public final int kind;
    public final SummaryUsageDaoImpl owner;

    public ReleaseStatementsCallable(SummaryUsageDaoImpl summaryUsageDaoImpl, int i) {
        this.kind = i;
        this.owner = summaryUsageDaoImpl;
    }

    public final m6.x_2 releaseAll() {
        m6.x_2 unit = m6.x_2.a;
        switch (this.kind) {
            case 0:
                {
                    SummaryUsageDaoImpl summaryUsageDaoImpl = this.owner;
                    d3.j0_2 sharedSqliteStatement = summaryUsageDaoImpl.userUpdateAdapter;
                    d3.d0 roomDatabase = summaryUsageDaoImpl.database;
                    // Nothing is bound before execution, so the chosen statement must have no ?
                    // marks.
                    h3.g_2 supportStatementAcquire = sharedSqliteStatement.a();
                    // The inner finally runs before the statement is handed back in the outer one.
                    // A throw during execution still releases it.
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
            case 1:
                {
                    SummaryUsageDaoImpl summaryUsageDaoImpl2 = this.owner;
                    d3.j0_2 sharedSqliteStatement2 = summaryUsageDaoImpl2.weekUpdateAdapter;
                    d3.d0 roomDatabase2 = summaryUsageDaoImpl2.database;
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
            default:
                {
                    SummaryUsageDaoImpl summaryUsageDaoImpl3 = this.owner;
                    d3.j0_2 sharedSqliteStatement3 = summaryUsageDaoImpl3.monthUpdateAdapter;
                    d3.d0 roomDatabase3 = summaryUsageDaoImpl3.database;
                    h3.g_2 supportStatementAcquire3 = sharedSqliteStatement3.a();
                    try {
                        roomDatabase3.c();
                        try {
                            supportStatementAcquire3.r();
                            roomDatabase3.p();
                        } finally {
                            roomDatabase3.k();
                        }
                    } finally {
                        sharedSqliteStatement3.c(supportStatementAcquire3);
                    }
                    return unit;
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Every arm calls releaseAll, which switches on kind again. The result is always the same
        // unit value.
        m6.x_2 unit = m6.x_2.a;
        switch (this.kind) {
            case 0:
                releaseAll();
                return unit;
            case 1:
                releaseAll();
                return unit;
            default:
                releaseAll();
                return unit;
        }
    }
}
