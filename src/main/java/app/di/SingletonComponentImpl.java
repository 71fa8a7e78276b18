package app.di;

import app.compose.DataHolder;
import app.ui.composables3.CardRow;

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

import scheduler.SchedulerUtils;

import app.debug.ui.ComposeScreensKt;

public final class SingletonComponentImpl
        extends SingletonComponentBase {
    public final SingletonComponentImpl self;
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
    public Provider emptyProvider;
    public Provider lazyBuilderProvider;
    public Provider loggingInterceptorProvider;
    public Provider okHttpClientBuilderProvider;
    public Provider okHttpClientProvider;
    public Provider userApiServiceProvider;
    public Provider unusedProvider;
    public Provider userRepositoryProvider;
    public Provider accountManagerProvider;
    public Provider usageDataValidatorProvider;
    public Provider appUsageRepositoryProvider;
    public Provider dataRepairServiceProvider;
    public Provider dataValidationUtilsProvider;
    public Provider helperProvider;
    public Provider dataMigrationHelperProvider;
    public Provider timerSessionRepositoryProvider;
    public Provider contextHelperProvider;
    public Provider alipayPaymentManagerProvider;
    public Provider backupManagerProvider;
    public Provider fileHelperProvider;
    public Provider appUpdateServiceProvider;
    public Provider dataCleanupManagerProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.self = this;
        this.contextModule = applicationContextModule;
        this.contextProvider = SchedulerUtils.providerOf(this, 1);
        this.settingsHelperProvider = SchedulerUtils.providerOf(this, 0);
        this.firstLaunchManagerProvider = SchedulerUtils.providerOf(this, 2);
        this.databaseProvider = SchedulerUtils.providerOf(this, 4);
        this.appCategoryUtilsProvider = SchedulerUtils.providerOf(this, 6);
        this.appInfoServiceProvider = SchedulerUtils.providerOf(this, 5);
        this.appSettingsRepositoryProvider = SchedulerUtils.providerOf(this, 7);
        this.appInfoRepositoryProvider = SchedulerUtils.providerOf(this, 3);
        this.goalRewardPunishmentRepositoryProvider = SchedulerUtils.providerOf(this, 8);
        this.localeUtilsProvider = SchedulerUtils.providerOf(this, 9);
        this.emptyProvider = SchedulerUtils.providerOf(this, 10);
        this.lazyBuilderProvider = SchedulerUtils.providerOf(this, 11);
        this.loggingInterceptorProvider = SchedulerUtils.providerOf(this, 17);
        this.okHttpClientBuilderProvider = SchedulerUtils.providerOf(this, 16);
        this.okHttpClientProvider = SchedulerUtils.providerOf(this, 15);
        this.userApiServiceProvider = SchedulerUtils.providerOf(this, 14);
        this.unusedProvider = SchedulerUtils.providerOf(this, 18);
        this.userRepositoryProvider = SchedulerUtils.providerOf(this, 13);
        this.accountManagerProvider = SchedulerUtils.providerOf(this, 12);
        this.usageDataValidatorProvider = SchedulerUtils.providerOf(this, 20);
        this.appUsageRepositoryProvider = SchedulerUtils.providerOf(this, 21);
        this.dataRepairServiceProvider = SchedulerUtils.providerOf(this, 19);
        this.dataValidationUtilsProvider = SchedulerUtils.providerOf(this, 22);
        this.helperProvider = SchedulerUtils.providerOf(this, 23);
        this.dataMigrationHelperProvider = SchedulerUtils.providerOf(this, 24);
        this.timerSessionRepositoryProvider = SchedulerUtils.providerOf(this, 25);
        this.contextHelperProvider = SchedulerUtils.providerOf(this, 26);
        this.alipayPaymentManagerProvider = SchedulerUtils.providerOf(this, 27);
        this.backupManagerProvider = SchedulerUtils.providerOf(this, 28);
        this.fileHelperProvider = SchedulerUtils.providerOf(this, 29);
        this.appUpdateServiceProvider = SchedulerUtils.providerOf(this, 30);
        this.dataCleanupManagerProvider = SchedulerUtils.providerOf(this, 31);
    }

    public static AppInfoDao getAppInfoDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        AppInfoDao dao = offTimeDatabase.appInfoDao();
        CardRow.checkNotNull(dao);
        return dao;
    }

    public static AppSessionUserDao getAppSessionUserDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        AppSessionUserDao dao = offTimeDatabase.appSessionUserDao();
        CardRow.checkNotNull(dao);
        return dao;
    }

    public static AppCategoryDao getAppCategoryDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        AppCategoryDao dao = offTimeDatabase.appCategoryDao();
        CardRow.checkNotNull(dao);
        return dao;
    }

    public static DailyUsageDao getDailyUsageDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        DailyUsageDao dao = offTimeDatabase.dailyUsageDao();
        CardRow.checkNotNull(dao);
        return dao;
    }

    public static TimerSessionUserDao getTimerSessionUserDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        TimerSessionUserDao dao = offTimeDatabase.timerSessionUserDao();
        CardRow.checkNotNull(dao);
        return dao;
    }

    public static SummaryUsageDao getSummaryUsageDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        SummaryUsageDao dao = offTimeDatabase.summaryUsageDao();
        CardRow.checkNotNull(dao);
        return dao;
    }

    public static GoalRewardPunishmentUserDao getGoalRewardPunishmentUserDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        GoalRewardPunishmentUserDao dao = offTimeDatabase.goalRewardPunishmentUserDao();
        CardRow.checkNotNull(dao);
        return dao;
    }

    public static RewardPunishmentUserDao getRewardPunishmentUserDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        RewardPunishmentUserDao dao = offTimeDatabase.rewardPunishmentUserDao();
        CardRow.checkNotNull(dao);
        return dao;
    }

    public static RewardPunishmentWeekUserDao getRewardPunishmentWeekUserDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        RewardPunishmentWeekUserDao dao = offTimeDatabase.rewardPunishmentWeekUserDao();
        CardRow.checkNotNull(dao);
        return dao;
    }

    public static RewardPunishmentMonthUserDao getRewardPunishmentMonthUserDao(SingletonComponentImpl singletonComponentImpl) {
        OffTimeDatabase offTimeDatabase = (OffTimeDatabase) singletonComponentImpl.databaseProvider.get();
        ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
        RewardPunishmentMonthUserDao dao = offTimeDatabase.rewardPunishmentMonthUserDao();
        CardRow.checkNotNull(dao);
        return dao;
    }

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
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new DataHolder(this.self, 0);
    }
}
