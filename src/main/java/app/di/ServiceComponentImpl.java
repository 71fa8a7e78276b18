/*
 * Injects the four background services by writing each dependency into the service through that
 * service's members injector. DAOs come from static getters on the singleton component.
 * Repositories and managers come from that component's provider fields and are cast back from the
 * provider's type. The singleton component is the only parent. Each inject method has to run
 * before the service reads the fields it fills.
 */
package app.di;

import com.oblatia.app.service.DataAggregationService;
import com.oblatia.app.service.DataAggregationService_GeneratedInjector;
import com.oblatia.app.service.DataAggregationService_MembersInjector;
import com.oblatia.app.service.OfflineTimerService;
import com.oblatia.app.service.OfflineTimerService_GeneratedInjector;
import com.oblatia.app.service.OfflineTimerService_MembersInjector;
import com.oblatia.app.service.UnifiedUpdateService;
import com.oblatia.app.service.UnifiedUpdateService_GeneratedInjector;
import com.oblatia.app.service.UnifiedUpdateService_MembersInjector;
import com.oblatia.app.service.UsageStatsCollectorService;
import com.oblatia.app.service.UsageStatsCollectorService_GeneratedInjector;
import com.oblatia.app.service.UsageStatsCollectorService_MembersInjector;
import com.oblatia.app.utils.DataCleanupManager;

import app.backup.DataUpdateManager;
import app.data.repository.SessionRepository;
import app.data.repository.TimerSessionRepository;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponentImpl implements DataAggregationService_GeneratedInjector, OfflineTimerService_GeneratedInjector, UnifiedUpdateService_GeneratedInjector, UsageStatsCollectorService_GeneratedInjector, ServiceComponent, GeneratedComponent {
     /**
      * The only parent. Every dependency below is fetched from it at injection time and is not
      * cached here.
      */
     public final SingletonComponentImpl singletonComponentImpl;

     public ServiceComponentImpl(SingletonComponentImpl singletonComponentImpl) {
          this.singletonComponentImpl = singletonComponentImpl;
     }

     @Override
     public final void injectDataAggregationService(DataAggregationService dataAggregationService) {
          // Nine DAOs are obtained through static getters that take the singleton component, one
          // getter for each injector call.
          DataAggregationService_MembersInjector.injectAppSessionDao(dataAggregationService, SingletonComponentImpl.getAppSessionUserDao(this.singletonComponentImpl));
          DataAggregationService_MembersInjector.injectTimerSessionDao(dataAggregationService, SingletonComponentImpl.getTimerSessionUserDao(this.singletonComponentImpl));
          DataAggregationService_MembersInjector.injectDailyUsageDao(dataAggregationService, SingletonComponentImpl.getDailyUsageDao(this.singletonComponentImpl));
          DataAggregationService_MembersInjector.injectSummaryUsageDao(dataAggregationService, SingletonComponentImpl.getSummaryUsageDao(this.singletonComponentImpl));
          DataAggregationService_MembersInjector.injectAppCategoryDao(dataAggregationService, SingletonComponentImpl.getAppCategoryDao(this.singletonComponentImpl));
          DataAggregationService_MembersInjector.injectAppInfoDao(dataAggregationService, SingletonComponentImpl.getAppInfoDao(this.singletonComponentImpl));
          DataAggregationService_MembersInjector.injectRewardPunishmentUserDao(dataAggregationService, SingletonComponentImpl.getRewardPunishmentUserDao(this.singletonComponentImpl));
          DataAggregationService_MembersInjector.injectRewardPunishmentWeekUserDao(dataAggregationService, SingletonComponentImpl.getRewardPunishmentWeekUserDao(this.singletonComponentImpl));
          DataAggregationService_MembersInjector.injectRewardPunishmentMonthUserDao(dataAggregationService, SingletonComponentImpl.getRewardPunishmentMonthUserDao(this.singletonComponentImpl));
          // The DataUpdateManager comes from helperProvider. The unified update service draws from
          // the same provider, so whether both services get one instance depends on how that
          // provider is scoped.
          DataAggregationService_MembersInjector.injectDataUpdateManager(dataAggregationService, ((DataUpdateManager) this.singletonComponentImpl.helperProvider.get()));
     }

     @Override
     public final void injectOfflineTimerService(OfflineTimerService offlineTimerService) {
          // Only the timer session repository is injected into this service.
          OfflineTimerService_MembersInjector.injectTimerSessionRepository(offlineTimerService, ((TimerSessionRepository) this.singletonComponentImpl.timerSessionRepositoryProvider.get()));
     }

     @Override
     public final void injectUnifiedUpdateService(UnifiedUpdateService unifiedUpdateService) {
          // appUsageRepositoryProvider yields the SessionRepository, and the usage stats collector
          // takes its repository from the same provider.
          UnifiedUpdateService_MembersInjector.injectAppSessionRepository(unifiedUpdateService, ((SessionRepository) this.singletonComponentImpl.appUsageRepositoryProvider.get()));
          UnifiedUpdateService_MembersInjector.injectDataUpdateManager(unifiedUpdateService, ((DataUpdateManager) this.singletonComponentImpl.helperProvider.get()));
          // The cleanup manager is injected only into this service.
          UnifiedUpdateService_MembersInjector.injectDataCleanupManager(unifiedUpdateService, ((DataCleanupManager) this.singletonComponentImpl.dataCleanupManagerProvider.get()));
     }

     @Override
     public final void injectUsageStatsCollectorService(UsageStatsCollectorService usageStatsCollectorService) {
          UsageStatsCollectorService_MembersInjector.injectAppSessionRepository(usageStatsCollectorService, ((SessionRepository) this.singletonComponentImpl.appUsageRepositoryProvider.get()));
     }
}
