/*
 * Creates view models on demand from the singleton component, one kind per index. Each instance
 * keeps the shared SingletonComponentImpl and a fixed index, and get() switches on that index to
 * call the matching constructor. Each argument comes from a component provider, a static DAO
 * getter on SingletonComponentImpl, or the application context module. ViewModelMapFactory hands
 * out indexes 0 to 29 in alphabetical order of the view models' simple names and registers each
 * provider under the class name; any other index throws AssertionError. Nothing is cached here, so
 * every get() builds a new view model.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.oblatia.app.data.dao.BackupSettingsDao;
import com.oblatia.app.data.database.OffTimeDatabase;
import com.oblatia.app.ui.debug.DebugDataInitViewModel;
import com.oblatia.app.ui.debug.DebugDataValidationViewModel;
import com.oblatia.app.ui.debug.viewmodel.DebugAppsViewModel;
import com.oblatia.app.ui.debug.viewmodel.DebugCategoriesViewModel;
import com.oblatia.app.ui.debug.viewmodel.DebugDataConsistencyViewModel;
import com.oblatia.app.ui.debug.viewmodel.DebugDiagnosisViewModel;
import com.oblatia.app.ui.debug.viewmodel.DebugGoalsViewModel;
import com.oblatia.app.ui.debug.viewmodel.DebugRealTimeStatsViewModel;
import com.oblatia.app.ui.debug.viewmodel.DebugRewardsViewModel;
import com.oblatia.app.ui.debug.viewmodel.DebugSessionsViewModel;
import com.oblatia.app.ui.debug.viewmodel.DebugTimerSessionsViewModel;
import com.oblatia.app.ui.debug.viewmodel.DebugUnifiedUpdateViewModel;
import com.oblatia.app.ui.debug.viewmodel.DebugUsageViewModel;
import com.oblatia.app.ui.offlinetimer.OfflineTimerViewModel;
import com.oblatia.app.ui.screens.LanguageSettingsViewModel;
import com.oblatia.app.ui.viewmodel.CategoriesViewModel;
import com.oblatia.app.ui.viewmodel.DataRepairViewModel;
import com.oblatia.app.ui.viewmodel.DebugSettingsViewModel;
import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel;
import com.oblatia.app.ui.viewmodel.ExcludedAppsViewModel;
import com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel;
import com.oblatia.app.ui.viewmodel.HomeViewModel;
import com.oblatia.app.ui.viewmodel.LoginViewModel;
import com.oblatia.app.ui.viewmodel.OnboardingViewModel;
import com.oblatia.app.ui.viewmodel.PaymentViewModel;
import com.oblatia.app.ui.viewmodel.SettingsViewModel;
import com.oblatia.app.ui.viewmodel.StatsViewModel;
import com.oblatia.app.ui.viewmodel.TaskReminderViewModel;
import com.oblatia.app.ui.viewmodel.UpdateViewModel;
import com.oblatia.app.ui.viewmodel.WidgetSettingsViewModel;

import dagger.internal.Preconditions;
import app.backup.SubscriptionManager;
import app.data.repository.AppRepository;
import app.data.repository.AppSettingsRepository;
import app.data.repository.GoalRepository;
import app.data.repository.SessionRepository;
import app.data.repository.TimerSessionRepository;
import app.backup.BackupManager;
import app.backup.DataUpdateManager;
import app.backup.TaskReminderRepository;
import com.oblatia.app.manager.AlipayPaymentManager;
import com.oblatia.app.service.AppUpdateService;
import com.oblatia.app.utils.DataMigrationHelper;
import com.oblatia.app.utils.LocaleUtils;
import com.oblatia.app.service.DataRepairService;
import com.oblatia.app.utils.DataValidationUtils;
import com.oblatia.app.utils.UsageDataValidator;
import app.data.repository.UserRepository;
import payment.AlipayAuthClient;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

public final class SwitchingProvider2 implements Provider
{
    /**
     * Shared by every provider built from the same component; get() reads all dependencies through
     * it and never reassigns it.
     */
    public final SingletonComponentImpl component;

    /**
     * Fixed at construction; it selects one case in get() and must lie in 0 to 29 for get() to
     * return rather than throw.
     */
    public final int index;

    public SwitchingProvider2( final SingletonComponentImpl singletonComponent, final int i )
    {
        this.component = singletonComponent;
        this.index = i;
    }

    @Override
    public final Object get()
    {
        final SingletonComponentImpl singletonComponent = this.component;
        // The component's providers are raw, so each get() result is an Object cast to the
        // constructor parameter type; a provider bound to another type fails with
        // ClassCastException only when that view model is requested.
        switch ( this.index )
        {
            // Takes two repositories from singleton providers; whether repeated calls share them
            // depends on those providers, while the view model itself is always new.
            case 0:
                // com.oblatia.app.ui.viewmodel.CategoriesViewModel
                return new CategoriesViewModel( (AppRepository) singletonComponent.appInfoRepositoryProvider.get(),
                                                (GoalRepository) singletonComponent.goalRewardPunishmentRepositoryProvider.get() );
            // Both arguments are services from singleton providers; this view model gets no
            // context or DAO.
            case 1:
                // com.oblatia.app.ui.viewmodel.DataRepairViewModel
                return new DataRepairViewModel( (DataRepairService) singletonComponent.dataRepairServiceProvider.get(),
                                                (UsageDataValidator) singletonComponent.usageDataValidatorProvider.get() );
            // DAOs come from static getters on SingletonComponentImpl rather than from providers.
            // The context comes from the context module factory instead of contextProvider, and
            // here it is the last argument.
            case 2:
                // com.oblatia.app.ui.debug.viewmodel.DebugAppsViewModel
                return new DebugAppsViewModel( SingletonComponentImpl.getAppInfoDao( singletonComponent ),
                                               SingletonComponentImpl.getAppSessionUserDao( singletonComponent ),
                                               SingletonComponentImpl.getAppCategoryDao( singletonComponent ),
                                               SingletonComponentImpl.getDailyUsageDao( singletonComponent ),
                                               ApplicationContextModule_ProvideContextFactory.provideContext( singletonComponent.contextModule ) );
            // Only the category DAO, which appears in more cases of this switch than any other
            // DAO.
            case 3:
                // com.oblatia.app.ui.debug.viewmodel.DebugCategoriesViewModel
                return new DebugCategoriesViewModel( SingletonComponentImpl.getAppCategoryDao( singletonComponent ) );
            // Here the context is the first argument, unlike case 2, so argument positions cannot
            // be copied between cases; five DAOs follow it.
            case 4:
                // com.oblatia.app.ui.debug.viewmodel.DebugDataConsistencyViewModel
                return new DebugDataConsistencyViewModel( ApplicationContextModule_ProvideContextFactory.provideContext( singletonComponent.contextModule ),
                                                          SingletonComponentImpl.getAppSessionUserDao( singletonComponent ),
                                                          SingletonComponentImpl.getTimerSessionUserDao( singletonComponent ),
                                                          SingletonComponentImpl.getDailyUsageDao( singletonComponent ),
                                                          SingletonComponentImpl.getSummaryUsageDao( singletonComponent ),
                                                          SingletonComponentImpl.getAppCategoryDao( singletonComponent ) );
            // Uses the same app repository provider as cases 0, 17, 18, 19, 23 and 26.
            case 5:
                // com.oblatia.app.ui.debug.DebugDataInitViewModel
                return new DebugDataInitViewModel( (AppRepository) singletonComponent.appInfoRepositoryProvider.get() );
            // A single argument: the data validation utilities from their provider.
            case 6:
                // com.oblatia.app.ui.debug.DebugDataValidationViewModel
                return new DebugDataValidationViewModel( (DataValidationUtils) singletonComponent.dataValidationUtilsProvider.get() );
            // Four DAOs and nothing else: category, daily usage, goal and reward-punishment.
            case 7:
                // com.oblatia.app.ui.debug.viewmodel.DebugDiagnosisViewModel
                return new DebugDiagnosisViewModel( SingletonComponentImpl.getAppCategoryDao( singletonComponent ),
                                                    SingletonComponentImpl.getDailyUsageDao( singletonComponent ),
                                                    SingletonComponentImpl.getGoalRewardPunishmentUserDao( singletonComponent ),
                                                    SingletonComponentImpl.getRewardPunishmentUserDao( singletonComponent ) );
            // Goal DAO first, category DAO second, in the constructor's parameter order.
            case 8:
                // com.oblatia.app.ui.debug.viewmodel.DebugGoalsViewModel
                return new DebugGoalsViewModel( SingletonComponentImpl.getGoalRewardPunishmentUserDao( singletonComponent ),
                                                SingletonComponentImpl.getAppCategoryDao( singletonComponent ) );
            // The only case that reads the context through contextProvider and casts it. The
            // others call ApplicationContextModule_ProvideContextFactory or, in case 21, ask for
            // the Application.
            case 9:
                // com.oblatia.app.ui.debug.viewmodel.DebugRealTimeStatsViewModel
                return new DebugRealTimeStatsViewModel( (SessionRepository) singletonComponent.appUsageRepositoryProvider.get(),
                                                        (Context) singletonComponent.contextProvider.get() );
            // Needs only the base reward-punishment DAO, not the week or month ones.
            case 10:
                // com.oblatia.app.ui.debug.viewmodel.DebugRewardsViewModel
                return new DebugRewardsViewModel( SingletonComponentImpl.getRewardPunishmentUserDao( singletonComponent ) );
            // Context first, then three DAOs, then the session repository last.
            case 11:
                // com.oblatia.app.ui.debug.viewmodel.DebugSessionsViewModel
                return new DebugSessionsViewModel( ApplicationContextModule_ProvideContextFactory.provideContext( singletonComponent.contextModule ),
                                                   SingletonComponentImpl.getAppSessionUserDao( singletonComponent ),
                                                   SingletonComponentImpl.getAppCategoryDao( singletonComponent ),
                                                   SingletonComponentImpl.getAppInfoDao( singletonComponent ),
                                                   (SessionRepository) singletonComponent.appUsageRepositoryProvider.get() );
            // Shares appSettingsRepositoryProvider with WidgetSettingsViewModel in case 29, paired
            // here with the category DAO.
            case 12:
                // com.oblatia.app.ui.viewmodel.DebugSettingsViewModel
                return new DebugSettingsViewModel( (AppSettingsRepository) singletonComponent.appSettingsRepositoryProvider.get(),
                                                   SingletonComponentImpl.getAppCategoryDao( singletonComponent ) );
            // Eight arguments with the context first. Then come the summary usage DAO, the
            // reward-punishment week, month and base DAOs, and the category, app session and timer
            // session DAOs.
            case 13:
                // com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel
                return new DebugSummaryTablesViewModel( ApplicationContextModule_ProvideContextFactory.provideContext( singletonComponent.contextModule ),
                                                        SingletonComponentImpl.getSummaryUsageDao( singletonComponent ),
                                                        SingletonComponentImpl.getRewardPunishmentWeekUserDao( singletonComponent ),
                                                        SingletonComponentImpl.getRewardPunishmentMonthUserDao( singletonComponent ),
                                                        SingletonComponentImpl.getRewardPunishmentUserDao( singletonComponent ),
                                                        SingletonComponentImpl.getAppCategoryDao( singletonComponent ),
                                                        SingletonComponentImpl.getAppSessionUserDao( singletonComponent ),
                                                        SingletonComponentImpl.getTimerSessionUserDao( singletonComponent ) );
            // Timer session DAO plus category DAO.
            case 14:
                // com.oblatia.app.ui.debug.viewmodel.DebugTimerSessionsViewModel
                return new DebugTimerSessionsViewModel( SingletonComponentImpl.getTimerSessionUserDao( singletonComponent ),
                                                        SingletonComponentImpl.getAppCategoryDao( singletonComponent ) );
            // The DataUpdateManager comes from helperProvider, the same provider case 19 uses for
            // HomeViewModel.
            case 15:
                // com.oblatia.app.ui.debug.viewmodel.DebugUnifiedUpdateViewModel
                return new DebugUnifiedUpdateViewModel( ApplicationContextModule_ProvideContextFactory.provideContext( singletonComponent.contextModule ),
                                                        (DataUpdateManager) singletonComponent.helperProvider.get() );
            // Daily usage, category and summary usage DAOs, in that order.
            case 16:
                // com.oblatia.app.ui.debug.viewmodel.DebugUsageViewModel
                return new DebugUsageViewModel( SingletonComponentImpl.getDailyUsageDao( singletonComponent ),
                                                SingletonComponentImpl.getAppCategoryDao( singletonComponent ),
                                                SingletonComponentImpl.getSummaryUsageDao( singletonComponent ) );
            // One argument, from the app repository provider.
            case 17:
                // com.oblatia.app.ui.viewmodel.ExcludedAppsViewModel
                return new ExcludedAppsViewModel( (AppRepository) singletonComponent.appInfoRepositoryProvider.get() );
            // The goal repository is fetched before the app repository even though it is passed
            // second, so the two providers are called in the reverse of argument order.
            case 18:
            {
                // com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel
                final GoalRepository goalRepository = (GoalRepository) singletonComponent.goalRewardPunishmentRepositoryProvider.get();
                return new GoalRewardPunishmentViewModel( (AppRepository) singletonComponent.appInfoRepositoryProvider.get(),
                                                          goalRepository );
            }
            // The largest constructor in this switch, with eighteen arguments. They are two
            // repositories, nine DAOs, the migration and update helpers, the context, then three
            // repositories and the subscription manager.
            case 19:
                // com.oblatia.app.ui.viewmodel.HomeViewModel
                return new HomeViewModel( (AppRepository) singletonComponent.appInfoRepositoryProvider.get(),
                                          (SessionRepository) singletonComponent.appUsageRepositoryProvider.get(),
                                          SingletonComponentImpl.getAppCategoryDao( singletonComponent ),
                                          SingletonComponentImpl.getAppSessionUserDao( singletonComponent ),
                                          SingletonComponentImpl.getTimerSessionUserDao( singletonComponent ),
                                          SingletonComponentImpl.getDailyUsageDao( singletonComponent ),
                                          SingletonComponentImpl.getSummaryUsageDao( singletonComponent ),
                                          SingletonComponentImpl.getGoalRewardPunishmentUserDao( singletonComponent ),
                                          SingletonComponentImpl.getRewardPunishmentUserDao( singletonComponent ),
                                          SingletonComponentImpl.getRewardPunishmentWeekUserDao( singletonComponent ),
                                          SingletonComponentImpl.getRewardPunishmentMonthUserDao( singletonComponent ),
                                          (DataMigrationHelper) singletonComponent.dataMigrationHelperProvider.get(),
                                          (DataUpdateManager) singletonComponent.helperProvider.get(),
                                          ApplicationContextModule_ProvideContextFactory.provideContext( singletonComponent.contextModule ),
                                          (GoalRepository) singletonComponent.goalRewardPunishmentRepositoryProvider.get(),
                                          (TimerSessionRepository) singletonComponent.timerSessionRepositoryProvider.get(),
                                          (UserRepository) singletonComponent.userRepositoryProvider.get(),
                                          (SubscriptionManager) singletonComponent.accountManagerProvider.get() );
            // Only the locale utilities, from the same provider that GeneratedApplicationBase and
            // MainActivityComponentInjector read.
            case 20:
                // com.oblatia.app.ui.screens.LanguageSettingsViewModel
                return new LanguageSettingsViewModel( (LocaleUtils) singletonComponent.localeUtilsProvider.get() );
            // Gets the Application itself rather than a Context from the context module. It passes
            // that together with the user repository and the auth client read from
            // contextHelperProvider.
            case 21:
            {
                // com.oblatia.app.ui.viewmodel.LoginViewModel
                final Object companion = LoginViewModel.Companion;
                final Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication( singletonComponent.contextModule );
                final UserRepository userRepository = (UserRepository) singletonComponent.userRepositoryProvider.get();
                final AlipayAuthClient authClient = (AlipayAuthClient) singletonComponent.contextHelperProvider.get();
                final AlipayAuthClient unusedClient = (AlipayAuthClient) singletonComponent.unusedProvider.get();
                return new LoginViewModel( application, userRepository, authClient );
            }
            // Timer session repository first, context second.
            case 22:
                // com.oblatia.app.ui.offlinetimer.OfflineTimerViewModel
                return new OfflineTimerViewModel( (TimerSessionRepository) singletonComponent.timerSessionRepositoryProvider.get(),
                                                  ApplicationContextModule_ProvideContextFactory.provideContext( singletonComponent.contextModule ) );
            // Context plus three repositories: app, user and goal.
            case 23:
                // com.oblatia.app.ui.viewmodel.OnboardingViewModel
                return new OnboardingViewModel( ApplicationContextModule_ProvideContextFactory.provideContext( singletonComponent.contextModule ),
                                                (AppRepository) singletonComponent.appInfoRepositoryProvider.get(),
                                                (UserRepository) singletonComponent.userRepositoryProvider.get(),
                                                (GoalRepository) singletonComponent.goalRewardPunishmentRepositoryProvider.get() );
            // The third argument comes from emptyProvider, which GeneratedApplicationBase also
            // uses for the application's payment manager; unlike the other arguments it is passed
            // without a cast.
            case 24:
                // com.oblatia.app.ui.viewmodel.PaymentViewModel
                return new PaymentViewModel( (UserRepository) singletonComponent.userRepositoryProvider.get(),
                                             (AlipayPaymentManager) singletonComponent.alipayPaymentManagerProvider.get(),
                                             singletonComponent.emptyProvider.get() );
            // Unlike the other DAOs, which come from SingletonComponentImpl getters, the backup
            // settings DAO is asked of the database object from databaseProvider.
            case 25:
            {
                // com.oblatia.app.ui.viewmodel.SettingsViewModel
                final UserRepository userRepository = (UserRepository) singletonComponent.userRepositoryProvider.get();
                final SubscriptionManager subscriptionManager = (SubscriptionManager) singletonComponent.accountManagerProvider.get();
                final OffTimeDatabase database = (OffTimeDatabase) singletonComponent.databaseProvider.get();
                final BackupSettingsDao backupSettingsDao = database.backupSettingsDao();
                // The DAO goes through Preconditions.checkNotNullFromProvides before it reaches the view model.
                Preconditions.checkNotNullFromProvides( backupSettingsDao );
                // Reached only with a non-null DAO, since the check throws NullPointerException
                // when it is null.
                return new SettingsViewModel( userRepository,
                                              subscriptionManager,
                                              backupSettingsDao,
                                              (BackupManager) singletonComponent.backupManagerProvider.get() );
            }
            // Eight DAOs, then the app repository and the context last.
            case 26:
                // com.oblatia.app.ui.viewmodel.StatsViewModel
                return new StatsViewModel( SingletonComponentImpl.getAppCategoryDao( singletonComponent ),
                                           SingletonComponentImpl.getAppInfoDao( singletonComponent ),
                                           SingletonComponentImpl.getAppSessionUserDao( singletonComponent ),
                                           SingletonComponentImpl.getTimerSessionUserDao( singletonComponent ),
                                           SingletonComponentImpl.getDailyUsageDao( singletonComponent ),
                                           SingletonComponentImpl.getSummaryUsageDao( singletonComponent ),
                                           SingletonComponentImpl.getRewardPunishmentUserDao( singletonComponent ),
                                           SingletonComponentImpl.getGoalRewardPunishmentUserDao( singletonComponent ),
                                           (AppRepository) singletonComponent.appInfoRepositoryProvider.get(),
                                           ApplicationContextModule_ProvideContextFactory.provideContext( singletonComponent.contextModule ) );
            // The reminder repository is read from fileHelperProvider and cast to
            // TaskReminderRepository.
            case 27:
                // com.oblatia.app.ui.viewmodel.TaskReminderViewModel
                return new TaskReminderViewModel( ApplicationContextModule_ProvideContextFactory.provideContext( singletonComponent.contextModule ),
                                                  (TaskReminderRepository) singletonComponent.fileHelperProvider.get() );
            // Context plus the update service from appUpdateServiceProvider.
            case 28:
                // com.oblatia.app.ui.viewmodel.UpdateViewModel
                return new UpdateViewModel( ApplicationContextModule_ProvideContextFactory.provideContext( singletonComponent.contextModule ),
                                            (AppUpdateService) singletonComponent.appUpdateServiceProvider.get() );
            // Reuses the settings repository provider from case 12.
            case 29:
                // com.oblatia.app.ui.viewmodel.WidgetSettingsViewModel
                return new WidgetSettingsViewModel( (AppSettingsRepository) singletonComponent.appSettingsRepositoryProvider.get() );
            // Any index outside 0 to 29 lands here, and the error carries the index: new
            // SwitchingProvider2(component, 30).get() throws AssertionError with message 30.
            default:
                throw new AssertionError( this.index );
        }
    }
}
