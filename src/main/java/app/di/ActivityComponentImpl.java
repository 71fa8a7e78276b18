/*
 * Implements the activity-level component. It holds the singleton and activity-retained components
 * it was built from and passes them down to the fragment, view and ViewModel builders it returns.
 * Each builder method creates a fresh builder object on every call, so nothing is cached here. The
 * key set from getViewModelKeys feeds the ViewModel factory. Both ViewModel methods build their
 * component from the same two parent components and leave this activity component out.
 */
package app.di;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.builders.FragmentViewComponentBuilder;

public final class ActivityComponentImpl extends ActivityComponentBase {
     /**
      * Alias of this instance, passed to child builders together with the parents so that a
      * fragment component can reach its activity.
      */
     public final ActivityComponentImpl activityComponentImpl = this;

     public final SingletonComponentImpl singletonComponentImpl;

     public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

     /**
      * Both parents are stored as given, without checks, and every child created here shares these
      * same instances.
      */
     public ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
          this.singletonComponentImpl = singletonComponentImpl;
          this.activityRetainedComponentImpl = activityRetainedComponentImpl;
     }

     @Override
     public final FragmentComponentBuilder fragmentComponentBuilder() {
          // Passes all three components down, and the trailing 2 is forwarded unchanged to the
          // builder's constructor.
          return new FragmentViewComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 2);
     }

     @Override
     public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Pairs the ViewModel keys with a new ViewModel component builder. The factory uses the
          // key set to tell which ViewModel classes are built through that component.
          return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonComponentImpl, activityRetainedComponentImpl));
     }

     @Override
     public final ViewModelComponentBuilder getViewModelComponentBuilder() {
          return new ViewModelComponentBuilderImpl(singletonComponentImpl, activityRetainedComponentImpl);
     }

     @Override
     public final Set<String> getViewModelKeys() {
          // The initial capacity of 30 matches the 30 names added below, so the list never grows.
          // Adding or removing a ViewModel means editing this list.
          List<String> collector = new ArrayList<>(30);
          collector.add("com.oblatia.app.ui.viewmodel.CategoriesViewModel");
          collector.add("com.oblatia.app.ui.viewmodel.DataRepairViewModel");
          collector.add("com.oblatia.app.ui.debug.viewmodel.DebugAppsViewModel");
          collector.add("com.oblatia.app.ui.debug.viewmodel.DebugCategoriesViewModel");
          collector.add("com.oblatia.app.ui.debug.viewmodel.DebugDataConsistencyViewModel");
          collector.add("com.oblatia.app.ui.debug.DebugDataInitViewModel");
          collector.add("com.oblatia.app.ui.debug.DebugDataValidationViewModel");
          collector.add("com.oblatia.app.ui.debug.viewmodel.DebugDiagnosisViewModel");
          collector.add("com.oblatia.app.ui.debug.viewmodel.DebugGoalsViewModel");
          collector.add("com.oblatia.app.ui.debug.viewmodel.DebugRealTimeStatsViewModel");
          collector.add("com.oblatia.app.ui.debug.viewmodel.DebugRewardsViewModel");
          collector.add("com.oblatia.app.ui.debug.viewmodel.DebugSessionsViewModel");
          collector.add("com.oblatia.app.ui.viewmodel.DebugSettingsViewModel");
          collector.add("com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel");
          collector.add("com.oblatia.app.ui.debug.viewmodel.DebugTimerSessionsViewModel");
          collector.add("com.oblatia.app.ui.debug.viewmodel.DebugUnifiedUpdateViewModel");
          collector.add("com.oblatia.app.ui.debug.viewmodel.DebugUsageViewModel");
          collector.add("com.oblatia.app.ui.viewmodel.ExcludedAppsViewModel");
          collector.add("com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel");
          collector.add("com.oblatia.app.ui.viewmodel.HomeViewModel");
          collector.add("com.oblatia.app.ui.screens.LanguageSettingsViewModel");
          collector.add("com.oblatia.app.ui.viewmodel.LoginViewModel");
          collector.add("com.oblatia.app.ui.offlinetimer.OfflineTimerViewModel");
          collector.add("com.oblatia.app.ui.viewmodel.OnboardingViewModel");
          collector.add("com.oblatia.app.ui.viewmodel.PaymentViewModel");
          collector.add("com.oblatia.app.ui.viewmodel.SettingsViewModel");
          collector.add("com.oblatia.app.ui.viewmodel.StatsViewModel");
          collector.add("com.oblatia.app.ui.viewmodel.TaskReminderViewModel");
          collector.add("com.oblatia.app.ui.viewmodel.UpdateViewModel");
          collector.add("com.oblatia.app.ui.viewmodel.WidgetSettingsViewModel");
          List<String> keys = collector;
          // Picks the smallest immutable set for the size: an empty set, a singleton set, or an
          // unmodifiable HashSet copy. With the 30 distinct names here the third branch runs, and
          // a duplicated name would collapse, leaving the set smaller than the list.
          return keys.isEmpty() ? Collections.emptySet()
                    : keys.size() == 1 ? Collections.singleton(keys.get(0)) : Collections.unmodifiableSet(new HashSet<>(keys));
     }

     @Override
     public final ViewComponentBuilder viewComponentBuilder() {
          // The view builder is built with no parent components, unlike the fragment builder
          // above.
          return new FragmentViewComponentBuilder.ViewBuilder();
     }
}
