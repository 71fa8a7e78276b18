/*
 * Builds each application singleton on demand: the id chosen in SingletonComponentImpl's
 * constructor selects one case, which gathers dependencies and calls a constructor or factory.
 * Dependencies come from the component's provider fields, which are DoubleCheck-wrapped and so
 * built at most once, or from its static DAO accessors, which fetch a DAO from the shared database
 * on every call. A case may request other providers, so one get() can build a chain; id 14 needs
 * 15, which needs 16, which needs 17. Adding a binding means adding a case here and a DoubleCheck
 * field with the same id in the component. Two cases that request each other would recurse without
 * end.
 */
package app.di;

import android.content.Context;

import app.backup.AlipayLoginManager;
import app.backup.BackupManager;
import app.backup.DataUpdateManager;
import app.backup.SettingsHelper;
import app.backup.SubscriptionManager;
import app.backup.TaskReminderRepository;
import app.data.repository.AppRepository;
import app.data.repository.AppSettingsRepository;
import app.data.repository.GoalRepository;
import app.data.repository.SessionRepository;
import app.data.repository.TimerSessionRepository;
import app.data.repository.UserRepository;
import dagger.internal.Preconditions;

import com.oblatia.app.data.dao.AppCategoryDao;
import com.oblatia.app.data.dao.AppCategoryDefaultDao;
import com.oblatia.app.data.dao.AppInfoDao;
import com.oblatia.app.data.dao.AppInfoDefaultDao;
import com.oblatia.app.data.dao.AppSessionDefaultDao;
import com.oblatia.app.data.dao.AppSessionUserDao;
import com.oblatia.app.data.dao.AppSettingsDao;
import com.oblatia.app.data.dao.BackupSettingsDao;
import com.oblatia.app.data.dao.DailyUsageDao;
import com.oblatia.app.data.dao.GoalRewardPunishmentDefaultDao;
import com.oblatia.app.data.dao.GoalRewardPunishmentUserDao;
import com.oblatia.app.data.dao.SummaryUsageDao;
import com.oblatia.app.data.dao.TimerSessionDefaultDao;
import com.oblatia.app.data.dao.TimerSessionUserDao;
import com.oblatia.app.data.dao.UserDao;
import com.oblatia.app.data.database.OffTimeDatabase;
import com.oblatia.app.data.network.UserApiService;
import com.oblatia.app.manager.AlipayPaymentManager;
import com.oblatia.app.service.AppInfoService;
import com.oblatia.app.service.AppUpdateService;
import com.oblatia.app.service.DataRepairService;
import com.oblatia.app.utils.AppCategoryUtils;
import com.oblatia.app.utils.DataCleanupManager;
import com.oblatia.app.utils.DataMigrationHelper;
import com.oblatia.app.utils.DataValidationUtils;
import com.oblatia.app.utils.FirstLaunchManager;
import com.oblatia.app.utils.LocaleUtils;
import com.oblatia.app.utils.UsageDataValidator;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import events.DataUpdateEventManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import payment.AlipayAuthClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.debug.ui.ComposeScreensKt;

public final class SwitchingProvider implements Provider {
    /**
     * Read on every get() for sibling providers and the context module, so get() must not run
     * before the component's constructor has assigned all its fields.
     */
    public final SingletonComponentImpl component;
    /**
     * Selects the case in get(); the component's constructor uses ids 0 to 31.
     */
    public final int switchId;

    public SwitchingProvider(SingletonComponentImpl component, int switchId) {
        this.component = component;
        this.switchId = switchId;
    }

    // Creates the binding registered under this provider's id.
    @Override
    public final Object get() {
        switch (this.switchId) {
            // SettingsHelper takes its context through contextProvider (id 1), so it shares the
            // cached context.
            case 0:
                Context context_0 = (Context) component.contextProvider.get();
                return new SettingsHelper(context_0);
            case 1:
                // Returns the context the module was constructed with; every context consumer in
                // this class ultimately receives this object.
                Context context_1 = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
                ComposeScreensKt.checkParameterNotNull(context_1, "context");
                return context_1;
            case 2:
                // Reads the module directly rather than contextProvider; both paths return the
                // module's context.
                Context context_2 = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
                ComposeScreensKt.checkParameterNotNull(context_2, "context");
                return new FirstLaunchManager(context_2);
            case 3:
                // AppRepository needs four DAO kinds. The user app-info and category DAOs come
                // from the shared accessors, while the two default DAOs have no accessor and are
                // fetched inline with the same Dagger null check.
                AppInfoDao appInfoDao = SingletonComponentImpl.getAppInfoDao(component);
                AppCategoryDao appCategoryDao = SingletonComponentImpl.getAppCategoryDao(component);
                OffTimeDatabase offTimeDatabase = (OffTimeDatabase) component.databaseProvider.get();
                ComposeScreensKt.checkParameterNotNull(offTimeDatabase, "database");
                AppInfoDefaultDao appInfoDefaultDao = offTimeDatabase.appInfoDefaultDao();
                Preconditions.checkNotNullFromProvides(appInfoDefaultDao);
                OffTimeDatabase offTimeDatabase_0 = (OffTimeDatabase) component.databaseProvider.get();
                ComposeScreensKt.checkParameterNotNull(offTimeDatabase_0, "database");
                AppCategoryDefaultDao appCategoryDefaultDao = offTimeDatabase_0.appCategoryDefaultDao();
                Preconditions.checkNotNullFromProvides(appCategoryDefaultDao);
                GoalRewardPunishmentUserDao goalRewardPunishmentUserDao = SingletonComponentImpl.getGoalRewardPunishmentUserDao(component);
                // These providers may build ids 5, 7 and 6 now. Id 5 itself pulls id 6, so
                // AppCategoryUtils is built once and the same object reaches both AppInfoService
                // and this repository.
                AppInfoService appInfoService = (AppInfoService) component.appInfoServiceProvider.get();
                AppSettingsRepository appSettingsRepository = (AppSettingsRepository) component.appSettingsRepositoryProvider.get();
                AppCategoryUtils appCategoryUtils = (AppCategoryUtils) component.appCategoryUtilsProvider.get();
                return new AppRepository(appInfoDao, appCategoryDao, appInfoDefaultDao, appCategoryDefaultDao,
                        goalRewardPunishmentUserDao, appInfoService, appSettingsRepository, appCategoryUtils);
            case 4:
                // Creates the database through the companion factory; DoubleCheck keeps it, and
                // every DAO accessor in the component reads this one instance.
                Context context_4 = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
                ComposeScreensKt.checkParameterNotNull(context_4, "context");
                return OffTimeDatabase.Companion.getDatabase(context_4);
            case 5:
                // AppInfoService and AppRepository receive the same cached AppCategoryUtils from
                // id 6.
                Context context_3 = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
                AppCategoryUtils appCategoryUtils_4 = (AppCategoryUtils) component.appCategoryUtilsProvider.get();
                return new AppInfoService(context_3, appCategoryUtils_4);
            case 6:
                Object companion_0 = AppCategoryUtils.Companion;
                // AppCategoryUtils depends only on the category DAO, fetched through the
                // component's accessor.
                AppCategoryDao appCategoryDao_0 = SingletonComponentImpl.getAppCategoryDao(component);
                return new AppCategoryUtils(appCategoryDao_0);
            case 7:
                // The component has no static accessor for the settings DAO, so it is taken from
                // the database here.
                OffTimeDatabase offTimeDatabase_1 = (OffTimeDatabase) component.databaseProvider.get();
                ComposeScreensKt.checkParameterNotNull(offTimeDatabase_1, "database");
                AppSettingsDao appSettingsDao = offTimeDatabase_1.appSettingsDao();
                Preconditions.checkNotNullFromProvides(appSettingsDao);
                return new AppSettingsRepository(appSettingsDao);
            case 8:
                // GoalRepository combines the user goal DAO, the default goal DAO read inline, and
                // the category DAO.
                GoalRewardPunishmentUserDao goalRewardPunishmentUserDao_2 = SingletonComponentImpl.getGoalRewardPunishmentUserDao(component);
                OffTimeDatabase offTimeDatabase_2 = (OffTimeDatabase) component.databaseProvider.get();
                ComposeScreensKt.checkParameterNotNull(offTimeDatabase_2, "database");
                GoalRewardPunishmentDefaultDao goalRewardPunishmentDefaultDao = offTimeDatabase_2.goalRewardPunishmentDefaultDao();
                Preconditions.checkNotNullFromProvides(goalRewardPunishmentDefaultDao);
                AppCategoryDao appCategoryDao_1 = SingletonComponentImpl.getAppCategoryDao(component);
                return new GoalRepository(goalRewardPunishmentUserDao_2, goalRewardPunishmentDefaultDao, appCategoryDao_1);
            case 9:
                Object companion_1 = LocaleUtils.Companion;
                // LocaleUtils uses the cached context from id 1.
                Context context_5 = (Context) component.contextProvider.get();
                return new LocaleUtils(context_5);
            case 10:
                return null;
            case 11:
                // Has no dependencies; the single instance is what the component's
                // dataUpdateEventManager() returns.
                return new DataUpdateEventManager();
            case 12:
                // SubscriptionManager is cached in accountManagerProvider and uses the same
                // UserRepository from id 13 as the payment and backup managers.
                Context context = (Context) component.contextProvider.get();
                UserRepository userRepository = (UserRepository) component.userRepositoryProvider.get();
                SubscriptionManager subscriptionManager = new SubscriptionManager(context, userRepository);
                return subscriptionManager;
            case 13:
                // UserRepository combines the user DAO read inline, the API service from id 14,
                // the context and whatever unusedProvider (id 18) returns; its first build can
                // trigger the whole network chain 14 to 17.
                OffTimeDatabase offTimeDatabase_3 = (OffTimeDatabase) component.databaseProvider.get();
                ComposeScreensKt.checkParameterNotNull(offTimeDatabase_3, "database");
                UserDao userDao = offTimeDatabase_3.userDao();
                Preconditions.checkNotNullFromProvides(userDao);
                UserApiService userApiService = (UserApiService) component.userApiServiceProvider.get();
                Context context_6 = (Context) component.contextProvider.get();
                AlipayAuthClient alipayAuthClient = (AlipayAuthClient) component.unusedProvider.get();
                UserRepository userRepository_1 = new UserRepository(userDao, userApiService, context_6, alipayAuthClient);
                return userRepository_1;
            case 14:
                // okHttpClientProvider holds the Retrofit instance (id 15). Retrofit.create
                // returns a proxy implementing the endpoints declared on the UserApiService
                // interface.
                Retrofit retrofit = (Retrofit) component.okHttpClientProvider.get();
                ComposeScreensKt.checkParameterNotNull(retrofit, "retrofit");
                Object create = retrofit.create(UserApiService.class);
                ComposeScreensKt.throwNullConcat(create, "create(...)");
                return (UserApiService) create;
            case 15:
                // id 16 delivers a finished OkHttpClient, which becomes the Retrofit client.
                // Requests resolve against ServerConfig.getBaseUrl(), and JSON bodies are mapped
                // with Gson. Retrofit.Builder.baseUrl throws IllegalArgumentException when the URL
                // has a path that does not end in "/", so a change to that URL can make this case
                // fail on first use.
                okhttp3.OkHttpClient okHttpClient = (okhttp3.OkHttpClient) component.okHttpClientBuilderProvider.get();
                ComposeScreensKt.checkParameterNotNull(okHttpClient, "okHttpClient");
                Retrofit build = new Retrofit.Builder().baseUrl(com.oblatia.app.data.network.ServerConfig.getBaseUrl())
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create()).build();
                ComposeScreensKt.throwNullConcat(build, "build(...)");
                return build;
            case 16:
                // The logging interceptor from id 17 is added as an application interceptor, and
                // the connect, read and write timeouts are each 30 seconds.
                okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = (okhttp3.logging.HttpLoggingInterceptor) component.loggingInterceptorProvider.get();
                ComposeScreensKt.checkParameterNotNull(loggingInterceptor, "loggingInterceptor");
                okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
                clientBuilder.interceptors().add(loggingInterceptor);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                ComposeScreensKt.checkParameterNotNull(timeUnit, "unit");
                clientBuilder.connectTimeout(30, timeUnit);
                clientBuilder.readTimeout(30, timeUnit);
                clientBuilder.writeTimeout(30, timeUnit);
                return clientBuilder.build();
            case 17:
                // Logging follows the installed app's debuggable flag. If the FLAG_DEBUGGABLE bit
                // is set in ApplicationInfo.flags, the AND result is nonzero and the level is
                // BODY, which logs the headers and body of each request and response. Otherwise
                // the result is 0 and the level is NONE, which logs nothing.
                okhttp3.logging.HttpLoggingInterceptor loggingInterceptor_1 = new okhttp3.logging.HttpLoggingInterceptor();
                Context context_17 = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
                boolean debuggable = (context_17.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                loggingInterceptor_1.setLevel(debuggable ? okhttp3.logging.HttpLoggingInterceptor.Level.BODY
                        : okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
                return loggingInterceptor_1;
            case 18:
                // Yields null; unusedProvider hands this value to UserRepository.
                return null;
            case 19:
                // DataRepairService uses the validator from id 20 and the SessionRepository from
                // id 21, the same object appUsageRepository() hands out.
                UsageDataValidator usageDataValidator = (UsageDataValidator) component.usageDataValidatorProvider.get();
                SessionRepository sessionRepository = (SessionRepository) component.appUsageRepositoryProvider.get();
                return new DataRepairService(usageDataValidator, sessionRepository);
            case 20:
                // UsageDataValidator gets five DAOs, all taken from the one cached database.
                AppSessionUserDao appSessionUserDao_1 = SingletonComponentImpl.getAppSessionUserDao(component);
                SummaryUsageDao summaryUsageDao_1 = SingletonComponentImpl.getSummaryUsageDao(component);
                DailyUsageDao dailyUsageDao_1 = SingletonComponentImpl.getDailyUsageDao(component);
                AppCategoryDao appCategoryDao_2 = SingletonComponentImpl.getAppCategoryDao(component);
                AppInfoDao appInfoDao_3 = SingletonComponentImpl.getAppInfoDao(component);
                return new UsageDataValidator(appSessionUserDao_1, summaryUsageDao_1, dailyUsageDao_1, appCategoryDao_2,
                        appInfoDao_3);
            case 21:
                // SessionRepository mixes the default session DAO read inline with user DAOs from
                // the accessors, the shared AppCategoryUtils from id 6 and the cached context.
                OffTimeDatabase offTimeDatabase_5 = (OffTimeDatabase) component.databaseProvider.get();
                ComposeScreensKt.checkParameterNotNull(offTimeDatabase_5, "database");
                AppSessionDefaultDao appSessionDefaultDao = offTimeDatabase_5.appSessionDefaultDao();
                Preconditions.checkNotNullFromProvides(appSessionDefaultDao);
                AppSessionUserDao appSessionUserDao_4 = SingletonComponentImpl.getAppSessionUserDao(component);
                AppCategoryDao appCategoryDao_5 = SingletonComponentImpl.getAppCategoryDao(component);
                AppInfoDao appInfoDao_4 = SingletonComponentImpl.getAppInfoDao(component);
                AppCategoryUtils appCategoryUtils_3 = (AppCategoryUtils) component.appCategoryUtilsProvider.get();
                Context context_8 = (Context) component.contextProvider.get();
                return new SessionRepository(appSessionDefaultDao, appSessionUserDao_4, appCategoryDao_5, appInfoDao_4,
                        appCategoryUtils_3, context_8);
            case 22:
                // DataValidationUtils needs only the daily usage DAO.
                DailyUsageDao dailyUsageDao_4 = SingletonComponentImpl.getDailyUsageDao(component);
                return new DataValidationUtils(dailyUsageDao_4);
            case 23:
                // DataUpdateManager has no dependencies and is cached in helperProvider.
                return new DataUpdateManager();
            case 24:
                // DataMigrationHelper receives five DAOs directly and no repositories.
                AppCategoryDao appCategoryDao_3 = SingletonComponentImpl.getAppCategoryDao(component);
                DailyUsageDao dailyUsageDao_3 = SingletonComponentImpl.getDailyUsageDao(component);
                AppSessionUserDao appSessionUserDao_3 = SingletonComponentImpl.getAppSessionUserDao(component);
                TimerSessionUserDao timerSessionUserDao_4 = SingletonComponentImpl.getTimerSessionUserDao(component);
                SummaryUsageDao summaryUsageDao_4 = SingletonComponentImpl.getSummaryUsageDao(component);
                return new DataMigrationHelper(appCategoryDao_3, dailyUsageDao_3, appSessionUserDao_3,
                        timerSessionUserDao_4, summaryUsageDao_4);
            case 25:
                // TimerSessionRepository pairs the default timer DAO read inline with the user
                // timer and category DAOs; id 31 depends on it.
                OffTimeDatabase offTimeDatabase_7 = (OffTimeDatabase) component.databaseProvider.get();
                ComposeScreensKt.checkParameterNotNull(offTimeDatabase_7, "database");
                TimerSessionDefaultDao timerSessionDefaultDao = offTimeDatabase_7.timerSessionDefaultDao();
                Preconditions.checkNotNullFromProvides(timerSessionDefaultDao);
                TimerSessionUserDao timerSessionUserDao_6 = SingletonComponentImpl.getTimerSessionUserDao(component);
                AppCategoryDao appCategoryDao_6 = SingletonComponentImpl.getAppCategoryDao(component);
                return new TimerSessionRepository(timerSessionDefaultDao, timerSessionUserDao_6, appCategoryDao_6);
            case 26:
                // Cached in contextHelperProvider; this object needs only the cached context.
                Context context_12 = (Context) component.contextProvider.get();
                return new AlipayLoginManager(context_12);
            case 27:
                Object companion = AlipayPaymentManager.Companion;
                // The payment manager shares the UserRepository singleton from id 13.
                Context context_7 = (Context) component.contextProvider.get();
                UserRepository userRepository_6 = (UserRepository) component.userRepositoryProvider.get();
                return new AlipayPaymentManager(context_7, userRepository_6);
            case 28:
                Object companion_2 = BackupManager.Companion;
                // BackupManager has the most dependencies: its settings DAO read inline, four user
                // DAOs, the API service from id 14 and UserRepository from id 13. Its first use
                // can therefore build the database, the network chain 14 to 17 and id 13.
                Context context_9 = (Context) component.contextProvider.get();
                OffTimeDatabase offTimeDatabase_8 = (OffTimeDatabase) component.databaseProvider.get();
                ComposeScreensKt.checkParameterNotNull(offTimeDatabase_8, "database");
                BackupSettingsDao backupSettingsDao = offTimeDatabase_8.backupSettingsDao();
                Preconditions.checkNotNullFromProvides(backupSettingsDao);
                AppSessionUserDao appSessionUserDao_9 = SingletonComponentImpl.getAppSessionUserDao(component);
                TimerSessionUserDao timerSessionUserDao_9 = SingletonComponentImpl.getTimerSessionUserDao(component);
                AppCategoryDao appCategoryDao_8 = SingletonComponentImpl.getAppCategoryDao(component);
                GoalRewardPunishmentUserDao goalRewardPunishmentUserDao_8 =
                        SingletonComponentImpl.getGoalRewardPunishmentUserDao(component);
                UserApiService userApiService_4 = (UserApiService) component.userApiServiceProvider.get();
                UserRepository userRepository_4 = (UserRepository) component.userRepositoryProvider.get();
                return new BackupManager(context_9, backupSettingsDao, appSessionUserDao_9, timerSessionUserDao_9, appCategoryDao_8,
                        goalRewardPunishmentUserDao_8, userApiService_4, userRepository_4);
            case 29:
                // Cached in fileHelperProvider.
                Context context_13 = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
                return new TaskReminderRepository(context_13);
            case 30:
                // AppUpdateService takes the context straight from the module.
                Context context_14 = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
                return new AppUpdateService(context_14);
            case 31:
                // DataCleanupManager depends on ids 21 and 25, so both repositories are built
                // first if they do not exist yet.
                SessionRepository appUsageRepository_3 = (SessionRepository) component.appUsageRepositoryProvider.get();
                TimerSessionRepository timerSessionRepository_3 =
                        (TimerSessionRepository) component.timerSessionRepositoryProvider.get();
                return new DataCleanupManager(appUsageRepository_3, timerSessionRepository_3);
            default:
                // Reached only for an id outside 0 to 31; the component's constructor uses none,
                // so hitting this means a new id lacks its case.
                throw new AssertionError(this.switchId);
        }
    }
}
