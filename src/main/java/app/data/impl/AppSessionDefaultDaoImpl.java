package app.data.impl;

import android.os.CancellationSignal;

import app.data.dao.DaoTask;
import app.ui.screens.AppUiUtils;

import com.oblatia.app.data.dao.AppSessionDefaultDao;

import database.RoomDatabase;
import database.RoomSqlQuery;
import workdb.DeleteWorkTagQuery;
import workdb.EntityInsertionAdapter;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * Data access for app_sessions_defaults. insertAdapter is the only adapter it keeps.
 */
public final class AppSessionDefaultDaoImpl implements AppSessionDefaultDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;

    public AppSessionDefaultDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(this, database, 11);
        new DeleteWorkTagQuery(this, database, 1);
    }

    /**
     * Reads every column of every row. With no ORDER BY, callers must not depend on row order.
     */
    @Override
    public final Object a(Continuation continuation) {
        RoomSqlQuery query = RoomSqlQuery.acquire(0, "SELECT `app_sessions_defaults`.`catId` AS `catId`, `app_sessions_defaults`.`pkgName` AS `pkgName`, `app_sessions_defaults`.`date` AS `date`, `app_sessions_defaults`.`startTime` AS `startTime`, `app_sessions_defaults`.`endTime` AS `endTime`, `app_sessions_defaults`.`durationSec` AS `durationSec`, `app_sessions_defaults`.`isOffline` AS `isOffline`, `app_sessions_defaults`.`updateTime` AS `updateTime` FROM app_sessions_defaults");
        return AppUiUtils.executeWithCancellation(this.database, new CancellationSignal(), new DaoTask(7, this, query), continuation);
    }

    /**
     * Passes the list to a DaoTask through executeSuspend. Nothing checks for an empty list first,
     * so one still makes that call.
     */
    @Override
    public final Object b(ArrayList arrayList, Continuation continuation) {
        return AppUiUtils.executeSuspend(this.database, new DaoTask(6, this, arrayList), continuation);
    }
}
