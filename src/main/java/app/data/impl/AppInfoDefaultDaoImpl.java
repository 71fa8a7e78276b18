package app.data.impl;

import android.os.CancellationSignal;

import app.data.dao.DaoTask;
import app.ui.screens.AppUiUtils;

import kotlin.coroutines.Continuation;

import com.oblatia.app.data.dao.AppInfoDefaultDao;

import database.RoomDatabase;
import database.RoomSqlQuery;
import workdb.EntityDeletionAdapter;
import workdb.EntityInsertionAdapter;

/**
 * Data access for app_info_defaults. Only the row count query is exposed here.
 */
public final class AppInfoDefaultDaoImpl implements AppInfoDefaultDao {
    public final RoomDatabase database;

    public AppInfoDefaultDaoImpl(RoomDatabase database) {
        this.database = database;
        new EntityInsertionAdapter(this, database, 10);
        new EntityDeletionAdapter(this, database, 4);
        new AppInfoDefaultsSql(database, 0);
        new AppInfoDefaultsSql(database, 1);
    }

    /**
     * COUNT(*) gives exactly one row, 0 for an empty table. acquire takes 0 because the query has
     * no placeholders.
     */
    @Override
    public final Object a(Continuation continuation) {
        RoomSqlQuery query = RoomSqlQuery.acquire(0, "SELECT COUNT(*) FROM app_info_defaults");
        return AppUiUtils.executeWithCancellation(this.database, new CancellationSignal(), new DaoTask(5, this, query), continuation);
    }
}
