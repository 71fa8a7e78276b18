package app.data.impl;

import d3.d0;
import d3.j0_2;
import database.support.g_2;
import m6.x_2;

import java.util.concurrent.Callable;

/**
 * Writes a completion percent and done value for one category and date. Variant 0 uses
 * updateRewardCompletionStatement, and any other value uses updatePunishCompletionStatement.
 */
public final class ScalarUpdateTask implements Callable {

    // Chooses which completion statement runs
    public final int variant;

    public final RewardPunishmentUserDaoImpl dao;

    public final int percent;

    public final int done;

    public final int categoryId;

    public final String date;

    public ScalarUpdateTask(RewardPunishmentUserDaoImpl rewardPunishmentUserDaoImpl, int percent, int done, int categoryId, String date, int variant) {
        this.variant = variant;
        this.dao = rewardPunishmentUserDaoImpl;
        this.percent = percent;
        this.done = done;
        this.categoryId = categoryId;
        this.date = date;
    }

    public final x_2 execute() {
        x_2 unit = x_2.a;
        String str = this.date;
        int categoryId = this.categoryId;
        int done = this.done;
        int percent = this.percent;
        RewardPunishmentUserDaoImpl rewardPunishmentUserDaoImpl = this.dao;
        switch (this.variant) {
            case 0: {
                j0_2 sharedStatement = rewardPunishmentUserDaoImpl.updateRewardCompletionStatement;
                d0 roomDatabase = rewardPunishmentUserDaoImpl.db;
                g_2 supportStatementA = sharedStatement.a();
                // Bind order is percent, done, category id, then date. It must match the
                // placeholder order of the shared statement, so changing its SQL means changing
                // these indices.
                supportStatementA.D(percent, 1);
                supportStatementA.D(done, 2);
                supportStatementA.D(categoryId, 3);
                // A null date takes the x path at index 4. The other three values are ints and
                // never null.
                if (str == null) {
                    supportStatementA.x(4);
                } else {
                    supportStatementA.n(4, str);
                }
                // c() returns the statement in the outer finally, and p is reached only after r()
                // returns.
                try {
                    roomDatabase.c();
                    try {
                        supportStatementA.r();
                        roomDatabase.p();
                    } finally {
                        roomDatabase.k();
                    }
                } finally {
                    sharedStatement.c(supportStatementA);
                }
                return unit;
            }
            default: {
                // Same binding as the reward branch; only the shared statement differs.
                j0_2 sharedStatement2 = rewardPunishmentUserDaoImpl.updatePunishCompletionStatement;
                d0 roomDatabase2 = rewardPunishmentUserDaoImpl.db;
                g_2 supportStatementA2 = sharedStatement2.a();
                supportStatementA2.D(percent, 1);
                supportStatementA2.D(done, 2);
                supportStatementA2.D(categoryId, 3);
                if (str == null) {
                    supportStatementA2.x(4);
                } else {
                    supportStatementA2.n(4, str);
                }
                try {
                    roomDatabase2.c();
                    try {
                        supportStatementA2.r();
                        roomDatabase2.p();
                    } finally {
                        roomDatabase2.k();
                    }
                } finally {
                    sharedStatement2.c(supportStatementA2);
                }
                return unit;
            }
        }
    }

    @Override
    public final Object call() {
        x_2 unit = x_2.a;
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
