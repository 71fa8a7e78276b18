/*
 * Runs a fixed statement of one of three DAOs, with no arguments bound, inside a transaction and
 * returns Unit, so it can be passed as a Callable to coroutine execution. The constructor's
 * variant decides both how target is cast and which shared statement runs. For example,
 * RewardPunishmentMonthUserDaoImpl.deleteAll passes itself with variant 0. call only forwards to
 * execute.
 */
package app.data.impl;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;


import java.util.concurrent.Callable;

public final class DaoCleanupTask implements Callable {

    // Selects which DAO the target is and which statement runs
    public final int variant;

    /**
     * Held as Object so one class serves all three DAO types. It must be the type the variant
     * expects, or the cast in execute throws ClassCastException.
     */
    public final Object target;

    public DaoCleanupTask(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.variant) {
            // Variant 0 expects a RewardPunishmentMonthUserDaoImpl. Nothing is bound before
            // executing, so its updateAdapter runs exactly as its SQL text stands.
            case 0: {
                RewardPunishmentMonthUserDaoImpl rewardPunishmentMonthUserDaoImpl = (RewardPunishmentMonthUserDaoImpl) target;
                SharedSQLiteStatement sharedStatement = rewardPunishmentMonthUserDaoImpl.updateAdapter;
                // The shared statement is acquired before the try, so release in the finally block
                // always returns the one actually taken, even if beginTransaction throws.
                SupportSQLiteStatement statementA = sharedStatement.acquire();
                try {
                    rewardPunishmentMonthUserDaoImpl.database.beginTransaction();
                    try {
                        // A thrown exception skips setTransactionSuccessful, so endTransaction
                        // rolls the change back.
                        statementA.executeUpdateDelete();
                        rewardPunishmentMonthUserDaoImpl.database.setTransactionSuccessful();
                    } finally {
                        rewardPunishmentMonthUserDaoImpl.database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statementA);
                }
                return unit;
            }
            case 1: {
                // Variant 1 expects a RewardPunishmentWeekUserDao_Impl and follows the same
                // acquire, transaction and release order with that DAO's updateAdapter.
                RewardPunishmentWeekUserDao_Impl rewardPunishmentWeekUserDao_Impl = (RewardPunishmentWeekUserDao_Impl) target;
                SharedSQLiteStatement sharedStatement2 = rewardPunishmentWeekUserDao_Impl.updateAdapter;
                SupportSQLiteStatement statementA2 = sharedStatement2.acquire();
                try {
                    rewardPunishmentWeekUserDao_Impl.database.beginTransaction();
                    try {
                        statementA2.executeUpdateDelete();
                        rewardPunishmentWeekUserDao_Impl.database.setTransactionSuccessful();
                    } finally {
                        rewardPunishmentWeekUserDao_Impl.database.endTransaction();
                    }
                } finally {
                    sharedStatement2.release(statementA2);
                }
                return unit;
            }
            default: {
                // Every other variant, including negative ones, treats target as a UserDaoImpl and
                // runs its deleteAdapter the same way.
                UserDaoImpl userDaoImpl = (UserDaoImpl) target;
                SharedSQLiteStatement sharedStatement3 = userDaoImpl.deleteAdapter;
                SupportSQLiteStatement statementA3 = sharedStatement3.acquire();
                try {
                    userDaoImpl.database.beginTransaction();
                    try {
                        statementA3.executeUpdateDelete();
                        userDaoImpl.database.setTransactionSuccessful();
                    } finally {
                        userDaoImpl.database.endTransaction();
                    }
                } finally {
                    sharedStatement3.release(statementA3);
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
            case 1:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
