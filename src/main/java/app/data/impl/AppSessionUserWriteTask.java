package app.data.impl;

import com.oblatia.app.data.entity.AppSessionUserEntity;

import d3.d0;
import m6.x_2;

import java.util.concurrent.Callable;

/**
 * Runs one write for an AppSessionUserEntity. Variant 0 goes through deletionAdapter.e, and any
 * other value goes through insertionAdapter.f.
 */
public final class AppSessionUserWriteTask implements Callable {

    // Chooses which adapter writes the entity
    public final int variant;

    public final AppSessionUserDaoImpl dao;

    public final AppSessionUserEntity entity;

    public AppSessionUserWriteTask(AppSessionUserDaoImpl appSessionUserDaoImpl, AppSessionUserEntity appSessionUserEntity, int variant) {
        this.variant = variant;
        this.dao = appSessionUserDaoImpl;
        this.entity = appSessionUserEntity;
    }

    public final x_2 execute() {
        x_2 unit = x_2.a;
        AppSessionUserEntity appSessionUserEntity = this.entity;
        AppSessionUserDaoImpl appSessionUserDaoImpl = this.dao;
        switch (this.variant) {
            case 0: {
                d0 roomDatabase = appSessionUserDaoImpl.db;
                // c is called outside the try, so k only runs once c has returned. p is reached
                // only when the write does not throw.
                roomDatabase.c();
                try {
                    appSessionUserDaoImpl.deletionAdapter.e(appSessionUserEntity);
                    roomDatabase.p();
                } finally {
                    roomDatabase.k();
                }
                return unit;
            }
            default: {
                d0 roomDatabase2 = appSessionUserDaoImpl.db;
                roomDatabase2.c();
                try {
                    appSessionUserDaoImpl.insertionAdapter.f(appSessionUserEntity);
                    roomDatabase2.p();
                } finally {
                    roomDatabase2.k();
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
