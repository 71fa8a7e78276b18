/*
 * Gives Hilt the lookup from view model class names to the providers that build them. The
 * constructor creates one SwitchingProvider2 per view model, each carrying the index of the case
 * in SwitchingProvider2.get() that builds that class. getHiltViewModelMap() places those providers
 * under the fully qualified class names and returns a read-only map. No view model is created
 * until a provider's get() runs, and the assisted map is always empty.
 */
package app.di;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewModelMapFactory extends AbstractViewModelComponent
{
    /**
     * Each provider field is paired with one index in the constructor and one key in
     * getHiltViewModelMap(). The index must match the switch case that builds the class named by
     * the key, or that name yields a different view model.
     */
    public SwitchingProvider2 categoriesProvider;

    public SwitchingProvider2 dataRepairProvider;

    public SwitchingProvider2 debugAppsProvider;

    public SwitchingProvider2 debugCategoriesProvider;

    public SwitchingProvider2 debugDataConsistencyProvider;

    public SwitchingProvider2 debugDataInitProvider;

    public SwitchingProvider2 debugDataValidationProvider;

    public SwitchingProvider2 debugDiagnosisProvider;

    public SwitchingProvider2 debugGoalsProvider;

    public SwitchingProvider2 debugRealTimeStatsProvider;

    public SwitchingProvider2 debugRewardsProvider;

    public SwitchingProvider2 debugSessionsProvider;

    public SwitchingProvider2 debugSettingsProvider;

    public SwitchingProvider2 debugSummaryTablesProvider;

    public SwitchingProvider2 debugTimerSessionsProvider;

    public SwitchingProvider2 debugUnifiedUpdateProvider;

    public SwitchingProvider2 debugUsageProvider;

    public SwitchingProvider2 excludedAppsProvider;

    public SwitchingProvider2 goalRewardPunishmentProvider;

    public SwitchingProvider2 homeProvider;

    public SwitchingProvider2 languageSettingsProvider;

    public SwitchingProvider2 loginProvider;

    public SwitchingProvider2 offlineTimerProvider;

    public SwitchingProvider2 onboardingProvider;

    public SwitchingProvider2 paymentProvider;

    public SwitchingProvider2 settingsProvider;

    public SwitchingProvider2 statsProvider;

    public SwitchingProvider2 taskReminderProvider;

    public SwitchingProvider2 updateProvider;

    public SwitchingProvider2 widgetSettingsProvider;

    /**
     * Index n here must equal case n of SwitchingProvider2.get(); for example, homeProvider gets
     * 19 and case 19 constructs HomeViewModel. Indexes run 0 to 29 in alphabetical order of the
     * simple class names.
     */
    public ViewModelMapFactory( final SingletonComponentImpl singletonComponent, final ActivityRetainedComponentImpl activityRetainedComponent )
    {
        this.categoriesProvider = new SwitchingProvider2( singletonComponent, 0 );
        this.dataRepairProvider = new SwitchingProvider2( singletonComponent, 1 );
        this.debugAppsProvider = new SwitchingProvider2( singletonComponent, 2 );
        this.debugCategoriesProvider = new SwitchingProvider2( singletonComponent, 3 );
        this.debugDataConsistencyProvider = new SwitchingProvider2( singletonComponent, 4 );
        this.debugDataInitProvider = new SwitchingProvider2( singletonComponent, 5 );
        this.debugDataValidationProvider = new SwitchingProvider2( singletonComponent, 6 );
        this.debugDiagnosisProvider = new SwitchingProvider2( singletonComponent, 7 );
        this.debugGoalsProvider = new SwitchingProvider2( singletonComponent, 8 );
        this.debugRealTimeStatsProvider = new SwitchingProvider2( singletonComponent, 9 );
        this.debugRewardsProvider = new SwitchingProvider2( singletonComponent, 10 );
        this.debugSessionsProvider = new SwitchingProvider2( singletonComponent, 11 );
        this.debugSettingsProvider = new SwitchingProvider2( singletonComponent, 12 );
        this.debugSummaryTablesProvider = new SwitchingProvider2( singletonComponent, 13 );
        this.debugTimerSessionsProvider = new SwitchingProvider2( singletonComponent, 14 );
        this.debugUnifiedUpdateProvider = new SwitchingProvider2( singletonComponent, 15 );
        this.debugUsageProvider = new SwitchingProvider2( singletonComponent, 16 );
        // An index is just a case label: adding a view model between two others means renumbering
        // every later field here together with its case in SwitchingProvider2.
        this.excludedAppsProvider = new SwitchingProvider2( singletonComponent, 17 );
        this.goalRewardPunishmentProvider = new SwitchingProvider2( singletonComponent, 18 );
        this.homeProvider = new SwitchingProvider2( singletonComponent, 19 );
        this.languageSettingsProvider = new SwitchingProvider2( singletonComponent, 20 );
        this.loginProvider = new SwitchingProvider2( singletonComponent, 21 );
        this.offlineTimerProvider = new SwitchingProvider2( singletonComponent, 22 );
        this.onboardingProvider = new SwitchingProvider2( singletonComponent, 23 );
        this.paymentProvider = new SwitchingProvider2( singletonComponent, 24 );
        this.settingsProvider = new SwitchingProvider2( singletonComponent, 25 );
        this.statsProvider = new SwitchingProvider2( singletonComponent, 26 );
        this.taskReminderProvider = new SwitchingProvider2( singletonComponent, 27 );
        this.updateProvider = new SwitchingProvider2( singletonComponent, 28 );
        this.widgetSettingsProvider = new SwitchingProvider2( singletonComponent, 29 );
    }

    /**
     * Builds a fresh map on each call but fills it with the same provider objects, so any two
     * calls agree entry for entry.
     */
    @Override
    public final Map getHiltViewModelMap()
    {
        // Thirty entries go in; LinkedHashMap keeps insertion order, so iteration follows the same
        // alphabetical order as the indexes.
        final Map map = new LinkedHashMap( 30 );
        // Keys must equal each class's full name exactly; most are under ui.viewmodel, the rest
        // under ui.debug.viewmodel, ui.debug, ui.screens or ui.offlinetimer.
        map.put( "com.oblatia.app.ui.viewmodel.CategoriesViewModel", this.categoriesProvider );
        map.put( "com.oblatia.app.ui.viewmodel.DataRepairViewModel", this.dataRepairProvider );
        map.put( "com.oblatia.app.ui.debug.viewmodel.DebugAppsViewModel", this.debugAppsProvider );
        map.put( "com.oblatia.app.ui.debug.viewmodel.DebugCategoriesViewModel", this.debugCategoriesProvider );
        map.put( "com.oblatia.app.ui.debug.viewmodel.DebugDataConsistencyViewModel", this.debugDataConsistencyProvider );
        // These two debug classes are in ui.debug, not ui.debug.viewmodel like their neighbours.
        map.put( "com.oblatia.app.ui.debug.DebugDataInitViewModel", this.debugDataInitProvider );
        map.put( "com.oblatia.app.ui.debug.DebugDataValidationViewModel", this.debugDataValidationProvider );
        map.put( "com.oblatia.app.ui.debug.viewmodel.DebugDiagnosisViewModel", this.debugDiagnosisProvider );
        map.put( "com.oblatia.app.ui.debug.viewmodel.DebugGoalsViewModel", this.debugGoalsProvider );
        map.put( "com.oblatia.app.ui.debug.viewmodel.DebugRealTimeStatsViewModel", this.debugRealTimeStatsProvider );
        map.put( "com.oblatia.app.ui.debug.viewmodel.DebugRewardsViewModel", this.debugRewardsProvider );
        map.put( "com.oblatia.app.ui.debug.viewmodel.DebugSessionsViewModel", this.debugSessionsProvider );
        // DebugSettings and DebugSummaryTables sit in ui.viewmodel, so their keys differ in
        // package from the other debug entries.
        map.put( "com.oblatia.app.ui.viewmodel.DebugSettingsViewModel", this.debugSettingsProvider );
        map.put( "com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel", this.debugSummaryTablesProvider );
        map.put( "com.oblatia.app.ui.debug.viewmodel.DebugTimerSessionsViewModel", this.debugTimerSessionsProvider );
        map.put( "com.oblatia.app.ui.debug.viewmodel.DebugUnifiedUpdateViewModel", this.debugUnifiedUpdateProvider );
        map.put( "com.oblatia.app.ui.debug.viewmodel.DebugUsageViewModel", this.debugUsageProvider );
        map.put( "com.oblatia.app.ui.viewmodel.ExcludedAppsViewModel", this.excludedAppsProvider );
        map.put( "com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel", this.goalRewardPunishmentProvider );
        map.put( "com.oblatia.app.ui.viewmodel.HomeViewModel", this.homeProvider );
        map.put( "com.oblatia.app.ui.screens.LanguageSettingsViewModel", this.languageSettingsProvider );
        map.put( "com.oblatia.app.ui.viewmodel.LoginViewModel", this.loginProvider );
        map.put( "com.oblatia.app.ui.offlinetimer.OfflineTimerViewModel", this.offlineTimerProvider );
        map.put( "com.oblatia.app.ui.viewmodel.OnboardingViewModel", this.onboardingProvider );
        map.put( "com.oblatia.app.ui.viewmodel.PaymentViewModel", this.paymentProvider );
        map.put( "com.oblatia.app.ui.viewmodel.SettingsViewModel", this.settingsProvider );
        map.put( "com.oblatia.app.ui.viewmodel.StatsViewModel", this.statsProvider );
        map.put( "com.oblatia.app.ui.viewmodel.TaskReminderViewModel", this.taskReminderProvider );
        map.put( "com.oblatia.app.ui.viewmodel.UpdateViewModel", this.updateProvider );
        map.put( "com.oblatia.app.ui.viewmodel.WidgetSettingsViewModel", this.widgetSettingsProvider );
        // With thirty entries the map is never empty here, so the unmodifiable wrapper is returned
        // and any put or remove on it throws UnsupportedOperationException.
        return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap( map );
    }

    /**
     * No view model here takes assisted arguments.
     */
    @Override
    public final Map getHiltViewModelAssistedMap()
    {
        // Collections.emptyMap() returns one shared immutable instance, so every call yields the
        // same empty map.
        return Collections.emptyMap();
    }
}
