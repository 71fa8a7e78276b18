package app.data.impl;

import d3.d0;
import d3.j0_2;
import database.support.g_2;
import m6.x_2;

import java.util.concurrent.Callable;

/**
 * Sets end time and duration for one row id through the DAO's shared
 * updateEndAndDurationStatement.
 */
public final class RewardPunishmentUserUpdateTask implements Callable {
    public final AppSessionUserDaoImpl dao;

    public final long endTime;

    public final int durationSec;

    public final int id;

    public RewardPunishmentUserUpdateTask(AppSessionUserDaoImpl appSessionUserDaoImpl, long endTime, int durationSec, int id) {
        this.dao = appSessionUserDaoImpl;
        this.endTime = endTime;
        this.durationSec = durationSec;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AppSessionUserDaoImpl appSessionUserDaoImpl = this.dao;
        j0_2 sharedStatement = appSessionUserDaoImpl.updateEndAndDurationStatement;
        d0 roomDatabase = appSessionUserDaoImpl.db;
        g_2 statementAcquire = sharedStatement.a();
        // Index order is end time, duration, then id for the WHERE clause.
        statementAcquire.D(this.endTime, 1);
        statementAcquire.D(this.durationSec, 2);
        statementAcquire.D(this.id, 3);
        try {
            roomDatabase.c();
            try {
                statementAcquire.r();
                roomDatabase.p();
            } finally {
                roomDatabase.k();
            }
        } finally {
            // The shared statement goes back through c() even when the write throws.
            sharedStatement.c(statementAcquire);
        }
        return x_2.a;
    }
}
