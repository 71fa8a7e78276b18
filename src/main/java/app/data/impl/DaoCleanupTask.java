package app.data.impl;

import d3.j0_2;
import database.support.g_2;
import m6.x_2;

import java.util.concurrent.Callable;

/**
 * Runs a shared statement with no bound arguments on one of three DAOs. The variant decides the
 * cast, so a target of the wrong class throws ClassCastException.
 */
public final class DaoCleanupTask implements Callable {

    // Selects which DAO the target is and which statement runs
    public final int variant;

    public final Object target;

    public DaoCleanupTask(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    public final x_2 execute() {
        x_2 unit = x_2.a;
        Object target = this.target;
        switch (this.variant) {
            case 0: {
                // Variant 0 expects a RewardPunishmentMonthUserDaoImpl, and its deleteAll passes
                // itself with 0.
                RewardPunishmentMonthUserDaoImpl rewardPunishmentMonthUserDaoImpl = (RewardPunishmentMonthUserDaoImpl) target;
                j0_2 sharedStatement = rewardPunishmentMonthUserDaoImpl.updateAdapter;
                // Nothing is bound before r(), so the SQL behind each shared statement here must
                // take no arguments.
                g_2 statementA = sharedStatement.a();
                try {
                    rewardPunishmentMonthUserDaoImpl.database.c();
                    try {
                        statementA.r();
                        rewardPunishmentMonthUserDaoImpl.database.p();
                    } finally {
                        rewardPunishmentMonthUserDaoImpl.database.k();
                    }
                } finally {
                    // c() hands the statement back whether or not the body throws. p is reached
                    // only after r() succeeds.
                    sharedStatement.c(statementA);
                }
                return unit;
            }
            case 1: {
                // Variant 1 expects a RewardPunishmentWeekUserDao_Impl.
                RewardPunishmentWeekUserDao_Impl rewardPunishmentWeekUserDao_Impl = (RewardPunishmentWeekUserDao_Impl) target;
                j0_2 sharedStatement2 = rewardPunishmentWeekUserDao_Impl.updateAdapter;
                g_2 statementA2 = sharedStatement2.a();
                try {
                    rewardPunishmentWeekUserDao_Impl.database.c();
                    try {
                        statementA2.r();
                        rewardPunishmentWeekUserDao_Impl.database.p();
                    } finally {
                        rewardPunishmentWeekUserDao_Impl.database.k();
                    }
                } finally {
                    sharedStatement2.c(statementA2);
                }
                return unit;
            }
            default: {
                // Any other value expects a UserDaoImpl and runs its deleteAdapter statement.
                UserDaoImpl userDaoImpl = (UserDaoImpl) target;
                j0_2 sharedStatement3 = userDaoImpl.deleteAdapter;
                g_2 statementA3 = sharedStatement3.a();
                try {
                    userDaoImpl.db.c();
                    try {
                        statementA3.r();
                        userDaoImpl.db.p();
                    } finally {
                        userDaoImpl.db.k();
                    }
                } finally {
                    sharedStatement3.c(statementA3);
                }
                return unit;
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        x_2 unit = x_2.a;
        switch (this.variant) {
            case 0:
                execute();
                return unit;
            case 1:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
