package app.data.impl;

import d3.d0;
import d3.j0_2;
import database.support.g_2;
import m6.x_2;

import java.util.concurrent.Callable;

/**
 * Runs one of two single-argument statements from AppSessionUserDaoImpl. Variant 0 uses
 * deleteBeforeDateStatement, and any other value uses deleteByPkgNameStatement.
 */
public final class ParameterizedDeleteTask implements Callable {

    // Chooses which single-argument statement runs
    public final int variant;

    public final AppSessionUserDaoImpl dao;

    public final String argument;

    public ParameterizedDeleteTask(AppSessionUserDaoImpl appSessionUserDaoImpl, String str, int variant) {
        this.variant = variant;
        this.dao = appSessionUserDaoImpl;
        this.argument = str;
    }

    public final x_2 execute() {
        x_2 unit = x_2.a;
        String str = this.argument;
        AppSessionUserDaoImpl appSessionUserDaoImpl = this.dao;
        switch (this.variant) {
            case 0: {
                j0_2 sharedStatement = appSessionUserDaoImpl.deleteBeforeDateStatement;
                d0 roomDatabase = appSessionUserDaoImpl.db;
                g_2 statementA = sharedStatement.a();
                // A null argument takes the x path at index 1 instead of n. Both branches bind the
                // same way.
                if (str == null) {
                    statementA.x(1);
                } else {
                    statementA.n(1, str);
                }
                // The argument is bound before the database calls, and c() returns the statement
                // in the outer finally even if r() throws.
                try {
                    roomDatabase.c();
                    try {
                        statementA.r();
                        roomDatabase.p();
                    } finally {
                        roomDatabase.k();
                    }
                } finally {
                    sharedStatement.c(statementA);
                }
                return unit;
            }
            default: {
                j0_2 sharedStatement2 = appSessionUserDaoImpl.deleteByPkgNameStatement;
                d0 roomDatabase2 = appSessionUserDaoImpl.db;
                g_2 statementA2 = sharedStatement2.a();
                if (str == null) {
                    statementA2.x(1);
                } else {
                    statementA2.n(1, str);
                }
                try {
                    roomDatabase2.c();
                    try {
                        statementA2.r();
                        roomDatabase2.p();
                    } finally {
                        roomDatabase2.k();
                    }
                } finally {
                    sharedStatement2.c(statementA2);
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
            default:
                execute();
                return unit;
        }
    }
}
