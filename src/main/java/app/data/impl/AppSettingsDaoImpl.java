package app.data.impl;

import android.os.CancellationSignal;

import app.data.dao.DaoTask;

import com.oblatia.app.data.dao.AppSettingsDao;
import com.oblatia.app.data.entity.AppSettingsEntity;

import d3.d0;
import d3.h0_2;
import app.ui.screens.b_2;

import kotlin.coroutines.Continuation;

/**
 * Implements AppSettingsDao: a reads and b inserts through the methods below.
 */
public final class AppSettingsDaoImpl implements AppSettingsDao {

    public final d0 database;

    public final w3.a_2 insertionAdapter;

    public AppSettingsDaoImpl(d0 database) {
        this.database = database;
        this.insertionAdapter = new w3.a_2(this, database, 13);
        new AppSettingsUpdateQuery(database, 0);
        new AppSettingsUpdateQuery(database, 1);
        new AppSettingsUpdateQuery(database, 2);
    }

    @Override
    public final Object a(Continuation continuation) {
        return getSettings(continuation);
    }

    @Override
    public final Object b(AppSettingsEntity appSettingsEntity, Continuation continuation) {
        return insert(appSettingsEntity, continuation);
    }

    public final Object getSettings(Continuation continuation) {
        // Only the row with id 1 is read. The query has no placeholders, matching the 0 passed
        // first.
        h0_2 query = h0_2.a(0, "SELECT `app_settings`.`id` AS `id`, `app_settings`.`defaultCategoryId` AS `defaultCategoryId`, `app_settings`.`categoryRewardPunishmentEnabled` AS `categoryRewardPunishmentEnabled`, `app_settings`.`widgetDisplayDays` AS `widgetDisplayDays`, `app_settings`.`createdAt` AS `createdAt`, `app_settings`.`updatedAt` AS `updatedAt` FROM app_settings WHERE id = 1");
        // DaoTask type 10 reads with this query, while insert uses type 9 with the entity.
        return b_2.K(this.database, new CancellationSignal(), new DaoTask(10, this, query), continuation);
    }

    public final Object insert(AppSettingsEntity appSettingsEntity, Continuation continuation) {
        return b_2.L(this.database, new DaoTask(9, this, appSettingsEntity), continuation);
    }
}
