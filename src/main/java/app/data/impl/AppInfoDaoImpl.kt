/*
 * Implements AppInfoDao for the app_info_Users table on one RoomDatabase by building a Callable
 * per operation and handing it to CoroutinesRoom. Writes pass true for the in-transaction flag and
 * carry the entity, list or arguments into their callable. Reads acquire a pooled RoomSQLiteQuery,
 * bind any parameter, pass false, and cast the callable's untyped result to the interface's return
 * type. Every callable also receives this instance, and the adapters and AppInfoUsersSql holders
 * built at construction share the same database. enabledApps is the only observable read; the
 * other reads return a single snapshot.
 */
package app.data.impl

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.flow.Flow

import android.os.CancellationSignal
import app.data.dao.DaoTask
import com.oblatia.app.data.dao.AppInfoDao
import com.oblatia.app.data.entity.AppInfoEntity

class AppInfoDaoImpl(
    @JvmField val database: RoomDatabase
) : AppInfoDao {

    @JvmField val insertAdapter =
        EntityInsertAdapter(this, database, 9)

    @JvmField val updateAdapter =
        EntityUpdateAdapter(this, database, 3)

    /**
     * These three AppInfoUsersSql instances share the database and are told apart only by the
     * integer given to each.
     */
    @JvmField val clearUsersStatement =
        AppInfoUsersSql(database, 0)

    @JvmField val resetStatement =
        AppInfoUsersSql(database, 1)

    @JvmField val deleteStatement =
        AppInfoUsersSql(database, 2)

    init {
        AppInfoUsersSql(database, 3)
    }

    /**
     * Passing true runs AppInfoCallable2 inside a database transaction, so its work commits whole
     * or not at all; update takes the same path with 1 in place of 0.
     */
    override suspend fun insert(item: AppInfoEntity) {
        val callable = AppInfoCallable2(this, item, 0)
        CoroutinesRoom.execute(this@AppInfoDaoImpl.database, true, callable)
    }

    /**
     * The whole list goes to one DaoTask, so all rows are written within a single transaction
     * rather than one transaction per item.
     */
    override suspend fun insertAll(items: List<AppInfoEntity>) {
        val callable = DaoTask(4, this, items)
        CoroutinesRoom.execute(database, true, callable)
    }

    override suspend fun update(item: AppInfoEntity) {
        val callable = AppInfoCallable2(this, item, 1)
        CoroutinesRoom.execute(this@AppInfoDaoImpl.database, true, callable)
    }

    override val enabledApps: Flow<List<AppInfoEntity>>
        get() {
            // A new query is acquired on every property read, so each access builds a separate
            // Flow. Rows need isEnabled = 1 and sort by appName, so enabled apps Maps and Camera
            // come out as Camera, Maps.
            val statement = RoomSQLiteQuery.acquire("SELECT `app_info_Users`.`packageName` AS `packageName`, `app_info_Users`.`appName` AS `appName`, `app_info_Users`.`versionName` AS `versionName`, `app_info_Users`.`versionCode` AS `versionCode`, `app_info_Users`.`isSystemApp` AS `isSystemApp`, `app_info_Users`.`categoryId` AS `categoryId`, `app_info_Users`.`firstInstallTime` AS `firstInstallTime`, `app_info_Users`.`lastUpdateTime` AS `lastUpdateTime`, `app_info_Users`.`isEnabled` AS `isEnabled`, `app_info_Users`.`isExcluded` AS `isExcluded`, `app_info_Users`.`createdAt` AS `createdAt`, `app_info_Users`.`updatedAt` AS `updatedAt` FROM app_info_Users WHERE isEnabled = 1 ORDER BY appName ASC", 0)

            // createFlow observes the table named in the array and reruns the callable after each
            // change Room reports for app_info_Users, so collectors receive a fresh list after
            // writes to that table.
            return CoroutinesRoom.createFlow(database, false, arrayOf("app_info_Users"),
                AppInfoCallable(this, statement, 0)
            ) as Flow<List<AppInfoEntity>>
        }

    override suspend fun getEnabledAppsList(): List<AppInfoEntity> {
        val statement = RoomSQLiteQuery.acquire("SELECT `app_info_Users`.`packageName` AS `packageName`, `app_info_Users`.`appName` AS `appName`, `app_info_Users`.`versionName` AS `versionName`, `app_info_Users`.`versionCode` AS `versionCode`, `app_info_Users`.`isSystemApp` AS `isSystemApp`, `app_info_Users`.`categoryId` AS `categoryId`, `app_info_Users`.`firstInstallTime` AS `firstInstallTime`, `app_info_Users`.`lastUpdateTime` AS `lastUpdateTime`, `app_info_Users`.`isEnabled` AS `isEnabled`, `app_info_Users`.`isExcluded` AS `isExcluded`, `app_info_Users`.`createdAt` AS `createdAt`, `app_info_Users`.`updatedAt` AS `updatedAt` FROM app_info_Users WHERE isEnabled = 1 ORDER BY appName ASC", 0)

        // A fresh CancellationSignal per call lets Room abort the running query if the calling
        // coroutine is cancelled.
        val cancellationSignal = CancellationSignal()

        return CoroutinesRoom.execute(database, false, cancellationSignal,
            AppInfoCallable(this, statement, 1)
        ) as List<AppInfoEntity>
    }

    override suspend fun getExcludedApps(): List<AppInfoEntity> {
        // Both isExcluded and isEnabled must be 1. isSystemApp DESC puts system apps (1) before
        // user apps (0), so a system app named Zeta is listed ahead of a user app named Alpha, and
        // appName orders rows within each group.
        val statement = RoomSQLiteQuery.acquire("SELECT `app_info_Users`.`packageName` AS `packageName`, `app_info_Users`.`appName` AS `appName`, `app_info_Users`.`versionName` AS `versionName`, `app_info_Users`.`versionCode` AS `versionCode`, `app_info_Users`.`isSystemApp` AS `isSystemApp`, `app_info_Users`.`categoryId` AS `categoryId`, `app_info_Users`.`firstInstallTime` AS `firstInstallTime`, `app_info_Users`.`lastUpdateTime` AS `lastUpdateTime`, `app_info_Users`.`isEnabled` AS `isEnabled`, `app_info_Users`.`isExcluded` AS `isExcluded`, `app_info_Users`.`createdAt` AS `createdAt`, `app_info_Users`.`updatedAt` AS `updatedAt` FROM app_info_Users WHERE isExcluded = 1 AND isEnabled = 1 ORDER BY isSystemApp DESC, appName ASC", 0)

        val cancellationSignal = CancellationSignal()

        return CoroutinesRoom.execute(database, false, cancellationSignal,
            AppInfoCallable(this, statement, 2)
        ) as List<AppInfoEntity>
    }

    override suspend fun getAll(): List<AppInfoEntity> {
        // There is no WHERE clause, so disabled and non-excluded rows are returned too, ordered by
        // appName.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM app_info_Users ORDER BY appName ASC", 0)
        return CoroutinesRoom.execute(database, false, CancellationSignal(),
            AppInfoCallable(this, statement, 2)
        ) as List<AppInfoEntity>
    }

    override suspend fun findByPackageName(packageName: String): AppInfoEntity? {
        // The single ? placeholder is bound below at index 1, because SQLite parameter indexes
        // start at 1.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM app_info_Users WHERE packageName = ?", 1)

        if (packageName == null) statement.bindNull(1) else statement.bindString(1, packageName)

        val cancellationSignal = CancellationSignal()

        return CoroutinesRoom.execute(database, false, cancellationSignal,
            AppInfoCallable(this, statement, 3)
        ) as AppInfoEntity?
    }

    override suspend fun count(): Int {
        // COUNT(*) yields one row even for an empty table, and on an empty table its value is 0.
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM app_info_Users", 0)

        val cancellationSignal = CancellationSignal()

        return CoroutinesRoom.execute(database, false, cancellationSignal,
            AppInfoCallable(this, statement, 4)
        ) as Int
    }

    override suspend fun updateAppCategory(packageName: String, categoryId: Int, updatedAt: Long) {
        val callable = DailyUsageUserUpdateCallable(this, categoryId, updatedAt, packageName)
        CoroutinesRoom.execute(database, true, callable)
    }

    /**
     * DaoTask is shared with insertAll; here it gets 3 and the package name instead of 4 and a
     * list.
     */
    override suspend fun deleteByPackageName(packageName: String) {
        val callable = DaoTask(3, this, packageName)
        CoroutinesRoom.execute(database, true, callable)
    }

    override suspend fun setExcluded(packageName: String, excluded: Boolean, updateTime: Long) {
        val callable = AppInfoUserExcludedCallable(this, excluded, updateTime, packageName)
        CoroutinesRoom.execute(database, true, callable)
    }
}
