/*
 * Gives coroutine access to the app_info_defaults table on a RoomDatabase; only a row count is
 * exposed, wrapped in a DaoTask that CoroutinesRoom runs before resuming the caller's continuation
 * with the result.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import android.os.CancellationSignal;

import app.data.dao.DaoTask;

import kotlin.coroutines.Continuation;

import com.oblatia.app.data.dao.AppInfoDefaultDao;


public final class AppInfoDefaultDaoImpl implements AppInfoDefaultDao {
    public final RoomDatabase database;

    public AppInfoDefaultDaoImpl(RoomDatabase database) {
        this.database = database;
        new EntityInsertAdapter(this, database, 10);
        new EntityUpdateAdapter(this, database, 4);
        new AppInfoDefaultsSql(database, 0);
        new AppInfoDefaultsSql(database, 1);
    }

    @Override
    public final Object count(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM app_info_defaults", 0);
        // inTransaction is false because the count is a single read; the CancellationSignal lets
        // Room abort the query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new DaoTask(5, this, query), continuation);
    }
}
