/*
 * Holds the application-wide object graph. The constructor wraps one SwitchingProvider per binding
 * in DoubleCheck, so each object is built on its first get() and the same instance is returned
 * afterwards. SwitchingProvider builds objects by reading this component's provider fields and
 * calling its static DAO accessors, and those accessors pull the shared database from
 * databaseProvider. The overrides at the end hand out two of these singletons directly and create
 * child-component builders that keep a reference back to this component. Every provider field must
 * be assigned before any get() runs, because building one binding reads the fields of others.
 */
package app.di;

import dagger.internal.Preconditions;

import com.oblatia.app.data.dao.AppCategoryDao;
import com.oblatia.app.data.dao.AppInfoDao;
import com.oblatia.app.data.dao.AppSessionUserDao;
import com.oblatia.app.data.dao.DailyUsageDao;
import com.oblatia.app.data.dao.GoalRewardPunishmentUserDao;
import com.oblatia.app.data.dao.RewardPunishmentMonthUserDao;
import com.oblatia.app.data.dao.RewardPunishmentUserDao;
import com.oblatia.app.data.dao.RewardPunishmentWeekUserDao;
import com.oblatia.app.data.dao.SummaryUsageDao;
import com.oblatia.app.data.dao.TimerSessionUserDao;
import com.oblatia.app.data.database.OffTimeDatabase;

import components.ActivityRetainedComponentBuilderImpl;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import app.debug.ui.ComposeScreensKt;

public final class SingletonComponentImpl
        extends SingletonComponentBase {
    /**
     * Points at this instance; the builder methods below pass it to child-component builders so
     * they reach the same cached providers.
     */
    public final SingletonComponentImpl self;
    /**
     * Supplies the application context. Ids 1, 2, 4, 5, 17, 29 and 30 in SwitchingProvider read it
     * directly instead of going through contextProvider, and both paths end at the context this
     * module holds.
     */
    public final ApplicationContextModule contextModule;
    public Provider contextProvider;
    public Provider settingsHelperProvider;
    public Provider firstLaunchManagerProvider;
    public Provider databaseProvider;
    public Provider appCategoryUtilsProvider;
    public Provider appInfoServiceProvider;
    public Provider appSettingsRepositoryProvider;
    public Provider appInfoRepositoryProvider;
    public Provider goalRewardPunishmentRepositoryProvider;
    public Provider localeUtilsProvider;
    /**
     * Backed by id 10, which yields null, so callers of this field receive null.
     */
    public Provider emptyProvider;
    /**
     * Holds the DataUpdateEventManager built by id 11, the instance dataUpdateEventManager()
     * returns.
     */
    public Provider lazyBuilderProvider;
    public Provider loggingInterceptorProvider;
    /**
     * Holds the finished OkHttpClient from id 16, not a builder.
     */
    public Provider okHttpClientBuilderProvider;
    /**
     * Holds the Retrofit instance from id 15, from which userApiServiceProvider creates the API
     * service.
     */
    public Provider okHttpClientProvider;
    public Provider userApiServiceProvider;
    /**
     * Backed by id 18; UserRepository receives its value as the auth client argument.
     */
    public Provider unusedProvider;
    public Provider userRepositoryProvider;
    /**
     * Holds the SubscriptionManager built by id 12.
     */
    public Provider accountManagerProvider;
    public Provider usageDataValidatorProvider;
    /**
     * Holds the SessionRepository built by id 21, returned by appUsageRepository().
     */
    public Provider appUsageRepositoryProvider;
    public Provider dataRepairServiceProvider;
    public Provider dataValidationUtilsProvider;
    /**
     * Holds the DataUpdateManager built by id 23.
     */
    public Provider helperProvider;
    public Provider dataMigrationHelperProvider;
    public Provider timerSessionRepositoryProvider;
    /**
     * Holds the login manager built by id 26.
     */
    public Provider contextHelperProvider;
    public Provider alipayPaymentManagerProvider;
    public Provider backupManagerProvider;
    /**
     * Holds the TaskReminderRepository built by id 29.
     */
    public Provider fileHelperProvider;
    public Provider appUpdateServiceProvider;
    public Provider dataCleanupManagerProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.self = this;
        this.contextModule = applicationContextModule;
        // DoubleCheck only wraps; no object is created here, so the ids can be assigned in any
        // order. The first get() on a field runs the matching case and caches its result under a
        // lock. For example, the first appInfoRepositoryProvider.get() runs id 3, which finishes
        // ids 4, 6, 5 and 7 in that order if they are still unbuilt.
        this.contextProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
        this.settingsHelperProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
        this.firstLaunchManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider(this, 4));
        this.appCategoryUtilsProvider = DoubleCheck.provider(new SwitchingProvider(this, 6));
        this.appInfoServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 5));
        this.appSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 7));
        this.appInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 3));
        this.goalRewardPunishmentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 8));
        this.localeUtilsProvider = DoubleCheck.provider(new SwitchingProvider(this, 9));
        this.emptyProvider = DoubleCheck.provider(new SwitchingProvider(this, 10));
        this.lazyBuilderProvider = DoubleCheck.provider(new SwitchingProvider(this, 11));
        this.loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this, 17));
        this.okHttpClientBuilderProvider = DoubleCheck.provider(new SwitchingProvider(this, 16));
        this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(this, 15));
        this.userApiServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 14));
        this.unusedProvider = DoubleCheck.provider(new SwitchingProvider(this, 18));
        this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 13));
        this.accountManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 12));
        this.usageDataValidatorProvider = DoubleCheck.provider(new SwitchingProvider(this, 20));
        this.appUsageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 21));
        this.dataRepairServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 19));
        this.dataValidationUtilsProvider = DoubleCheck.provider(new SwitchingProvider(this, 22));
        this.helperProvider = DoubleCheck.provider(new SwitchingProvider(this, 23));
        this.dataMigrationHelperProvider = DoubleCheck.provider(new SwitchingProvider(this, 24));
        this.timerSessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 25));
        this.contextHelperProvider = DoubleCheck.provider(new SwitchingProvider(this, 26));
        this.alipayPaymentManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 27));
        this.backupManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 28));
        this.fileHelperProvider = DoubleCheck.provider(new SwitchingProvider(this, 29));
        this.appUpdateServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 30));
        this.dataCleanupManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 31));
    }

    /**
     * Static and taking the component, so SwitchingProvider can call it with its own component
     * field. The database comes from the cached databaseProvider, so every DAO is taken from one
     * database instance. The DAO itself is not cached here, and each call asks the database again.
     * checkNotNullFromProvides throws NullPointerException if the database returns null.
     */
    public static AppInfoDao getAppInfoDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        AppInfoDao dao = offTimeDatabase.appInfoDao();
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    /**
     * Same steps as getAppInfoDao, for the user session DAO; ids 20, 21, 24 and 28 use it.
     */
    public static AppSessionUserDao getAppSessionUserDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        AppSessionUserDao dao = offTimeDatabase.appSessionUserDao();
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    /**
     * Same pattern; this is the most widely used accessor and is called by ids 3, 6, 8, 20, 21,
     * 24, 25 and 28.
     */
    public static AppCategoryDao getAppCategoryDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        AppCategoryDao dao = offTimeDatabase.appCategoryDao();
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    /**
     * Same pattern, for the daily usage DAO used by validation and migration.
     */
    public static DailyUsageDao getDailyUsageDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        DailyUsageDao dao = offTimeDatabase.dailyUsageDao();
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    /**
     * Same pattern, for the user timer session DAO.
     */
    public static TimerSessionUserDao getTimerSessionUserDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        TimerSessionUserDao dao = offTimeDatabase.timerSessionUserDao();
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    /**
     * Same pattern, for the summary usage DAO.
     */
    public static SummaryUsageDao getSummaryUsageDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        SummaryUsageDao dao = offTimeDatabase.summaryUsageDao();
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    /**
     * Same pattern, for the user goal DAO; AppRepository, GoalRepository and BackupManager each
     * call it.
     */
    public static GoalRewardPunishmentUserDao getGoalRewardPunishmentUserDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        GoalRewardPunishmentUserDao dao = offTimeDatabase.goalRewardPunishmentUserDao();
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    /**
     * Same pattern, for the reward/punishment DAO.
     */
    public static RewardPunishmentUserDao getRewardPunishmentUserDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        RewardPunishmentUserDao dao = offTimeDatabase.rewardPunishmentUserDao();
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    /**
     * Same pattern, for the weekly variant of that DAO.
     */
    public static RewardPunishmentWeekUserDao getRewardPunishmentWeekUserDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        RewardPunishmentWeekUserDao dao = offTimeDatabase.rewardPunishmentWeekUserDao();
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    /**
     * Same pattern, for the monthly variant of that DAO.
     */
    public static RewardPunishmentMonthUserDao getRewardPunishmentMonthUserDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        RewardPunishmentMonthUserDao dao = offTimeDatabase.rewardPunishmentMonthUserDao();
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    /**
     * Returns an empty set, so no value is supplied for this Hilt option.
     */
    @Override
    public final Set getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl(this.self);
    }

    @Override
    public final app.data.repository.SessionRepository appUsageRepository() {
        return (app.data.repository.SessionRepository) this.appUsageRepositoryProvider.get();
    }

    @Override
    public final events.DataUpdateEventManager dataUpdateEventManager() {
        return (events.DataUpdateEventManager) this.lazyBuilderProvider.get();
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilderImpl(this.self);
    }
}
