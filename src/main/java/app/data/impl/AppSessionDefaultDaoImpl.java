/*
 * Reads and bulk-inserts rows of app_sessions_defaults through CoroutinesRoom; each method builds
 * a DaoTask over this DAO and either a query or the given list, and Room runs it and resumes the
 * continuation with the outcome.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import android.os.CancellationSignal;

import app.data.dao.DaoTask;

import com.oblatia.app.data.dao.AppSessionDefaultDao;

import workdb.DeleteWorkTagQuery;
import java.util.List;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * Data access for app_sessions_defaults. insertionAdapter is the only adapter it keeps.
 */
public final class AppSessionDefaultDaoImpl implements AppSessionDefaultDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertionAdapter;

    public AppSessionDefaultDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(this, database, 11);
        new DeleteWorkTagQuery(this, database, 1);
    }

    @Override
    public final Object getAll(Continuation continuation) {
        // Columns are listed by name with aliases so the cursor keeps fixed column names; with no
        // WHERE or ORDER BY, every row comes back in whatever order SQLite yields.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `app_sessions_defaults`.`catId` AS `catId`, `app_sessions_defaults`.`pkgName` AS `pkgName`, `app_sessions_defaults`.`date` AS `date`, `app_sessions_defaults`.`startTime` AS `startTime`, `app_sessions_defaults`.`endTime` AS `endTime`, `app_sessions_defaults`.`durationSec` AS `durationSec`, `app_sessions_defaults`.`isOffline` AS `isOffline`, `app_sessions_defaults`.`updateTime` AS `updateTime` FROM app_sessions_defaults", 0);
        // false means no transaction is opened for this read; the CancellationSignal lets Room
        // stop the query when the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new DaoTask(7, this, query), continuation);
    }

    @Override
    public final Object insertAll(List arrayList, Continuation continuation) {
        // true makes CoroutinesRoom run the task inside one transaction, so all rows written for
        // the list commit together or not at all; this overload takes no CancellationSignal.
        return CoroutinesRoom.execute(this.database, true, new DaoTask(6, this, arrayList), continuation);
    }
}
