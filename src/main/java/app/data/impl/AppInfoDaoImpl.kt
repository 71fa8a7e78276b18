package app.data.impl

import android.os.CancellationSignal
import adapter.DeleteOrUpdateAdapter
import adapter.InsertAdapter
import app.data.dao.DaoTask
import app.goal.FlowCollectorWrapper
import app.ui.screens.AppUiUtils
import com.oblatia.app.data.dao.AppInfoDao
import com.oblatia.app.data.entity.AppInfoEntity
import d3.d0
import d3.h0_2

/**
 * Holds the prepared insert, update and statement helpers for the app_info_Users table and runs
 * every query and write against the one database passed in.
 */
class AppInfoDaoImpl(
    private val database: d0
) : AppInfoDao {

    private val insertAdapter =
        InsertAdapter(this, database, 9)

    private val updateAdapter =
        DeleteOrUpdateAdapter(this, database, 3)

    private val clearUsersStatement =
        LabeledItem(database, 0)

    private val resetStatement =
        LabeledItem(database, 1)

    private val updateStatement =
        LabeledItem(database, 2)

    init {
        LabeledItem(database, 3)
    }

    override suspend fun insert(item: AppInfoEntity) {
        val callable = AppInfoCallable2(this, item, 0)
        return AppUiUtils.executeSuspend(this@AppInfoDaoImpl.database, callable)
    }

    override suspend fun insertAll(items: ArrayList<AppInfoEntity>) {
        val callable = DaoTask(4, this, items)
        return AppUiUtils.executeSuspend(database, callable)
    }

    override suspend fun update(item: AppInfoEntity) {
        val callable = AppInfoCallable2(this, item, 1)
        return AppUiUtils.executeSuspend(this@AppInfoDaoImpl.database, callable)
    }

    override val enabledApps: FlowCollectorWrapper
        get() {
            // Same projection, filter and order as getEnabledAppsList, so the flow and the
            // one-shot list give the same rows in the same order; change both together.
            val statement = h0_2.a(
                0,
                "SELECT `app_info_Users`.`packageName` AS `packageName`, `app_info_Users`.`appName` AS `appName`, `app_info_Users`.`versionName` AS `versionName`, `app_info_Users`.`versionCode` AS `versionCode`, `app_info_Users`.`isSystemApp` AS `isSystemApp`, `app_info_Users`.`categoryId` AS `categoryId`, `app_info_Users`.`firstInstallTime` AS `firstInstallTime`, `app_info_Users`.`lastUpdateTime` AS `lastUpdateTime`, `app_info_Users`.`isEnabled` AS `isEnabled`, `app_info_Users`.`isExcluded` AS `isExcluded`, `app_info_Users`.`createdAt` AS `createdAt`, `app_info_Users`.`updatedAt` AS `updatedAt` FROM app_info_Users WHERE isEnabled = 1 ORDER BY appName ASC"
            )

            return AppUiUtils.createRxFlow(
                database,
                arrayOf("app_info_Users"),
                AppInfoCallable(this, statement, 0)
            )
        }

    override suspend fun getEnabledAppsList(): List<AppInfoEntity> {
        val statement = h0_2.a(
            0,
            "SELECT `app_info_Users`.`packageName` AS `packageName`, `app_info_Users`.`appName` AS `appName`, `app_info_Users`.`versionName` AS `versionName`, `app_info_Users`.`versionCode` AS `versionCode`, `app_info_Users`.`isSystemApp` AS `isSystemApp`, `app_info_Users`.`categoryId` AS `categoryId`, `app_info_Users`.`firstInstallTime` AS `firstInstallTime`, `app_info_Users`.`lastUpdateTime` AS `lastUpdateTime`, `app_info_Users`.`isEnabled` AS `isEnabled`, `app_info_Users`.`isExcluded` AS `isExcluded`, `app_info_Users`.`createdAt` AS `createdAt`, `app_info_Users`.`updatedAt` AS `updatedAt` FROM app_info_Users WHERE isEnabled = 1 ORDER BY appName ASC"
        )

        // A new signal per call, so cancelling one query leaves any other query running.
        val cancellationSignal = CancellationSignal()

        return AppUiUtils.executeWithCancellation(
            database,
            cancellationSignal,
            AppInfoCallable(this, statement, 1)
        )
    }

    /**
     * Only rows that are both excluded and enabled come back, system apps first and then by name;
     * an excluded app with isEnabled = 0 is left out.
     */
    override suspend fun getExcludedApps(): List<AppInfoEntity> {
        val statement = h0_2.a(
            0,
            "SELECT `app_info_Users`.`packageName` AS `packageName`, `app_info_Users`.`appName` AS `appName`, `app_info_Users`.`versionName` AS `versionName`, `app_info_Users`.`versionCode` AS `versionCode`, `app_info_Users`.`isSystemApp` AS `isSystemApp`, `app_info_Users`.`categoryId` AS `categoryId`, `app_info_Users`.`firstInstallTime` AS `firstInstallTime`, `app_info_Users`.`lastUpdateTime` AS `lastUpdateTime`, `app_info_Users`.`isEnabled` AS `isEnabled`, `app_info_Users`.`isExcluded` AS `isExcluded`, `app_info_Users`.`createdAt` AS `createdAt`, `app_info_Users`.`updatedAt` AS `updatedAt` FROM app_info_Users WHERE isExcluded = 1 AND isEnabled = 1 ORDER BY isSystemApp DESC, appName ASC"
        )

        val cancellationSignal = CancellationSignal()

        return AppUiUtils.executeWithCancellation(
            database,
            cancellationSignal,
            AppInfoCallable(this, statement, 2)
        )
    }

    /**
     * SELECT * returns columns in table order, not the aliased list used by the other queries. The
     * result is nullable for a package with no row.
     */
    override suspend fun findByPackageName(packageName: String): AppInfoEntity? {
        val statement = h0_2.a(
            1,
            "SELECT * FROM app_info_Users WHERE packageName = ?"
        )

        if (packageName == null) statement.x(1) else statement.n(1, packageName)

        val cancellationSignal = CancellationSignal()

        return AppUiUtils.executeWithCancellation(
            database,
            cancellationSignal,
            AppInfoCallable(this, statement, 3)
        )
    }

    /**
     * Counts every row, including disabled and excluded apps, so it can exceed the size of either
     * list.
     */
    override suspend fun count(): Int {
        val statement = h0_2.a(
            0,
            "SELECT COUNT(*) FROM app_info_Users"
        )

        val cancellationSignal = CancellationSignal()

        return AppUiUtils.executeWithCancellation(
            database,
            cancellationSignal,
            AppInfoCallable(this, statement, 4)
        )
    }

    override suspend fun updateVersionInfo(packageName: String, durationSec: Int, updateTime: Long) {
        val callable = DailyUsageUserUpdateCallable(this, durationSec, updateTime, packageName)
        return AppUiUtils.executeSuspend(database, callable)
    }

    override suspend fun deleteByPackageName(packageName: String) {
        val callable = DaoTask(3, this, packageName)
        return AppUiUtils.executeSuspend(database, callable)
    }

    /**
     * getExcludedApps also requires isEnabled = 1, so marking a disabled app excluded does not
     * make it appear there.
     */
    override suspend fun setExcluded(packageName: String, excluded: Boolean, updateTime: Long) {
        val callable = AppInfoUserExcludedCallable(this, excluded, updateTime, packageName)
        return AppUiUtils.executeSuspend(database, callable)
    }
}
