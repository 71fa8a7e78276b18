package app.data.impl;

import d3.d0;
import d3.j0_2;
import database.support.g_2;
import m6.x_2;

import java.util.concurrent.Callable;

/**
 * Binds four values into the DAO's shared updateSessionEndStatement and runs it once.
 */
public final class RewardPunishmentUpdateTask implements Callable {
    public final AppSessionUserDaoImpl dao;

    public final long endTime;

    public final int durationSec;

    public final long updateTime;

    public final int id;

    public RewardPunishmentUpdateTask(AppSessionUserDaoImpl appSessionUserDaoImpl, long endTime, int durationSec, long updateTime, int id) {
        this.dao = appSessionUserDaoImpl;
        this.endTime = endTime;
        this.durationSec = durationSec;
        this.updateTime = updateTime;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AppSessionUserDaoImpl appSessionUserDaoImpl = this.dao;
        j0_2 sharedStatement = appSessionUserDaoImpl.updateSessionEndStatement;
        d0 roomDatabase = appSessionUserDaoImpl.db;
        g_2 statementAcquire = sharedStatement.a();
        // Indices 1 to 4 must follow the placeholder order of that statement's SQL: end time,
        // duration, update time, then id.
        statementAcquire.D(this.endTime, 1);
        statementAcquire.D(this.durationSec, 2);
        statementAcquire.D(this.updateTime, 3);
        statementAcquire.D(this.id, 4);
        try {
            roomDatabase.c();
            try {
                statementAcquire.r();
                roomDatabase.p();
            } finally {
                roomDatabase.k();
            }
        } finally {
            // The statement from a() goes back through c() even when r() or the database calls
            // throw.
            sharedStatement.c(statementAcquire);
        }
        return x_2.a;
    }
}
