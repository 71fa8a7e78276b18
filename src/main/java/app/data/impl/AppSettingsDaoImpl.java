/*
 * Implements the app settings DAO over Room. Reads query the single settings row with id 1, and
 * writes run an insert task. Both are handed to CoroutinesRoom, so they suspend the calling
 * coroutine instead of blocking it. The one-letter methods a and b only forward to getSettings and
 * insert.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import android.os.CancellationSignal;

import app.data.dao.DaoTask;

import com.oblatia.app.data.dao.AppSettingsDao;
import com.oblatia.app.data.entity.AppSettingsEntity;


import kotlin.coroutines.Continuation;

public final class AppSettingsDaoImpl implements AppSettingsDao {

    public final RoomDatabase database;

    public final EntityInsertAdapter insertionAdapter;

    public AppSettingsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(this, database, 13);
        new AppSettingsUpdateQuery(database, 0);
        new AppSettingsUpdateQuery(database, 1);
        new AppSettingsUpdateQuery(database, 2);
    }

    public final Object a(Continuation continuation) {
        return getSettings(continuation);
    }

    public final Object b(AppSettingsEntity appSettingsEntity, Continuation continuation) {
        return insert(appSettingsEntity, continuation);
    }

    public final Object getSettings(Continuation continuation) {
        // The query takes no arguments, so acquire reserves 0 bind slots. The fixed WHERE id = 1
        // means at most one row is read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `app_settings`.`id` AS `id`, `app_settings`.`defaultCategoryId` AS `defaultCategoryId`, `app_settings`.`categoryRewardPunishmentEnabled` AS `categoryRewardPunishmentEnabled`, `app_settings`.`widgetDisplayDays` AS `widgetDisplayDays`, `app_settings`.`createdAt` AS `createdAt`, `app_settings`.`updatedAt` AS `updatedAt` FROM app_settings WHERE id = 1", 0);
        // false means no wrapping transaction for this read. The CancellationSignal lets the
        // running query stop when the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new DaoTask(10, this, query), continuation);
    }

    public final Object insert(AppSettingsEntity appSettingsEntity, Continuation continuation) {
        // true runs the insert task inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new DaoTask(9, this, appSettingsEntity), continuation);
    }
}
