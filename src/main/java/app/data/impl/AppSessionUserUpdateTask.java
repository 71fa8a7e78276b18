package app.data.impl;

import d3.d0;
import d3.j0_2;
import database.support.g_2;
import m6.x_2;

import java.util.concurrent.Callable;

/**
 * Rewrites start, end, duration and update time for one row id through the DAO's shared
 * updateSessionTimesStatement.
 */
public final class AppSessionUserUpdateTask implements Callable {
    public final AppSessionUserDaoImpl dao;

    public final long startTime;

    public final long endTime;

    public final int durationSec;

    public final long updateTime;

    public final int id;

    public AppSessionUserUpdateTask(AppSessionUserDaoImpl appSessionUserDaoImpl, long startTime, long endTime, int durationSec, long updateTime, int id) {
        this.dao = appSessionUserDaoImpl;
        this.startTime = startTime;
        this.endTime = endTime;
        this.durationSec = durationSec;
        this.updateTime = updateTime;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AppSessionUserDaoImpl appSessionUserDaoImpl = this.dao;
        j0_2 sharedStatement = appSessionUserDaoImpl.updateSessionTimesStatement;
        d0 roomDatabase = appSessionUserDaoImpl.db;
        g_2 supportStatementA = sharedStatement.a();
        // Five indices in placeholder order: start, end, duration, update time, then id last for
        // the WHERE.
        supportStatementA.D(this.startTime, 1);
        supportStatementA.D(this.endTime, 2);
        supportStatementA.D(this.durationSec, 3);
        supportStatementA.D(this.updateTime, 4);
        supportStatementA.D(this.id, 5);
        try {
            roomDatabase.c();
            try {
                supportStatementA.r();
                roomDatabase.p();
            } finally {
                roomDatabase.k();
            }
        } finally {
            // Returned through c() in a finally, so the shared statement is handed back even on
            // failure.
            sharedStatement.c(supportStatementA);
        }
        return x_2.a;
    }
}
