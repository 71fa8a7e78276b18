/*
 * Fills the dependency fields of a DataAggregationService: ten providers are captured at
 * construction, and injectMembers resolves each one and writes the result straight into the
 * service through one static setter per field. The setters assign the fields directly, so those
 * fields must stay visible within this package, or this class stops compiling. Each static setter
 * can also be called alone to set or replace a single dependency, for example when building the
 * service by hand in a test.
 */
package com.oblatia.app.service;

import com.oblatia.app.data.dao.AppCategoryDao;
import com.oblatia.app.data.dao.AppInfoDao;
import com.oblatia.app.data.dao.AppSessionUserDao;
import com.oblatia.app.data.dao.DailyUsageDao;
import com.oblatia.app.data.dao.RewardPunishmentMonthUserDao;
import com.oblatia.app.data.dao.RewardPunishmentUserDao;
import com.oblatia.app.data.dao.RewardPunishmentWeekUserDao;
import com.oblatia.app.data.dao.SummaryUsageDao;
import com.oblatia.app.data.dao.TimerSessionUserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataAggregationService_MembersInjector implements MembersInjector<DataAggregationService> {
  /**
   * Providers are stored unresolved; constructing this injector creates no DAO instances, and
   * nothing is fetched until injectMembers runs.
   */
  private final Provider<AppSessionUserDao> appSessionDaoProvider;

  private final Provider<TimerSessionUserDao> timerSessionDaoProvider;

  private final Provider<DailyUsageDao> dailyUsageDaoProvider;

  private final Provider<SummaryUsageDao> summaryUsageDaoProvider;

  private final Provider<AppCategoryDao> appCategoryDaoProvider;

  private final Provider<AppInfoDao> appInfoDaoProvider;

  private final Provider<RewardPunishmentUserDao> rewardPunishmentUserDaoProvider;

  private final Provider<RewardPunishmentWeekUserDao> rewardPunishmentWeekUserDaoProvider;

  private final Provider<RewardPunishmentMonthUserDao> rewardPunishmentMonthUserDaoProvider;

  /**
   * Written with its fully qualified name because its package is not imported.
   */
  private final Provider<app.backup.DataUpdateManager> dataUpdateManagerProvider;

  /**
   * Arguments are only stored, without null checks, so a null provider shows up later as a
   * NullPointerException inside injectMembers.
   */
  public DataAggregationService_MembersInjector(Provider<AppSessionUserDao> appSessionDaoProvider,
      Provider<TimerSessionUserDao> timerSessionDaoProvider,
      Provider<DailyUsageDao> dailyUsageDaoProvider,
      Provider<SummaryUsageDao> summaryUsageDaoProvider,
      Provider<AppCategoryDao> appCategoryDaoProvider, Provider<AppInfoDao> appInfoDaoProvider,
      Provider<RewardPunishmentUserDao> rewardPunishmentUserDaoProvider,
      Provider<RewardPunishmentWeekUserDao> rewardPunishmentWeekUserDaoProvider,
      Provider<RewardPunishmentMonthUserDao> rewardPunishmentMonthUserDaoProvider,
      Provider<app.backup.DataUpdateManager> dataUpdateManagerProvider) {
    this.appSessionDaoProvider = appSessionDaoProvider;
    this.timerSessionDaoProvider = timerSessionDaoProvider;
    this.dailyUsageDaoProvider = dailyUsageDaoProvider;
    this.summaryUsageDaoProvider = summaryUsageDaoProvider;
    this.appCategoryDaoProvider = appCategoryDaoProvider;
    this.appInfoDaoProvider = appInfoDaoProvider;
    this.rewardPunishmentUserDaoProvider = rewardPunishmentUserDaoProvider;
    this.rewardPunishmentWeekUserDaoProvider = rewardPunishmentWeekUserDaoProvider;
    this.rewardPunishmentMonthUserDaoProvider = rewardPunishmentMonthUserDaoProvider;
    this.dataUpdateManagerProvider = dataUpdateManagerProvider;
  }

  /**
   * Static equivalent of the constructor that returns the MembersInjector interface type, so
   * callers need not depend on this concrete class.
   */
  public static MembersInjector<DataAggregationService> create(
      Provider<AppSessionUserDao> appSessionDaoProvider,
      Provider<TimerSessionUserDao> timerSessionDaoProvider,
      Provider<DailyUsageDao> dailyUsageDaoProvider,
      Provider<SummaryUsageDao> summaryUsageDaoProvider,
      Provider<AppCategoryDao> appCategoryDaoProvider, Provider<AppInfoDao> appInfoDaoProvider,
      Provider<RewardPunishmentUserDao> rewardPunishmentUserDaoProvider,
      Provider<RewardPunishmentWeekUserDao> rewardPunishmentWeekUserDaoProvider,
      Provider<RewardPunishmentMonthUserDao> rewardPunishmentMonthUserDaoProvider,
      Provider<app.backup.DataUpdateManager> dataUpdateManagerProvider) {
    return new DataAggregationService_MembersInjector(appSessionDaoProvider, timerSessionDaoProvider, dailyUsageDaoProvider, summaryUsageDaoProvider, appCategoryDaoProvider, appInfoDaoProvider, rewardPunishmentUserDaoProvider, rewardPunishmentWeekUserDaoProvider, rewardPunishmentMonthUserDaoProvider, dataUpdateManagerProvider);
  }

  @Override
  public void injectMembers(DataAggregationService instance) {
    // Each provider's get() is called once per injectMembers call, in this fixed order; if one
    // throws, the fields before it are already assigned and the ones after it stay unset.
    injectAppSessionDao(instance, appSessionDaoProvider.get());
    injectTimerSessionDao(instance, timerSessionDaoProvider.get());
    injectDailyUsageDao(instance, dailyUsageDaoProvider.get());
    injectSummaryUsageDao(instance, summaryUsageDaoProvider.get());
    injectAppCategoryDao(instance, appCategoryDaoProvider.get());
    injectAppInfoDao(instance, appInfoDaoProvider.get());
    injectRewardPunishmentUserDao(instance, rewardPunishmentUserDaoProvider.get());
    injectRewardPunishmentWeekUserDao(instance, rewardPunishmentWeekUserDaoProvider.get());
    injectRewardPunishmentMonthUserDao(instance, rewardPunishmentMonthUserDaoProvider.get());
    injectDataUpdateManager(instance, dataUpdateManagerProvider.get());
  }

  /**
   * Plain assignment with no null check: passing null leaves the service holding null for this
   * DAO.
   */
  public static void injectAppSessionDao(DataAggregationService instance,
      AppSessionUserDao appSessionDao) {
    instance.appSessionDao = appSessionDao;
  }

  public static void injectTimerSessionDao(DataAggregationService instance,
      TimerSessionUserDao timerSessionDao) {
    instance.timerSessionDao = timerSessionDao;
  }

  public static void injectDailyUsageDao(DataAggregationService instance,
      DailyUsageDao dailyUsageDao) {
    instance.dailyUsageDao = dailyUsageDao;
  }

  public static void injectSummaryUsageDao(DataAggregationService instance,
      SummaryUsageDao summaryUsageDao) {
    instance.summaryUsageDao = summaryUsageDao;
  }

  public static void injectAppCategoryDao(DataAggregationService instance,
      AppCategoryDao appCategoryDao) {
    instance.appCategoryDao = appCategoryDao;
  }

  /**
   * The same pattern as the other setters; the week and month reward setters below differ only in
   * the DAO type they store.
   */
  public static void injectAppInfoDao(DataAggregationService instance, AppInfoDao appInfoDao) {
    instance.appInfoDao = appInfoDao;
  }

  public static void injectRewardPunishmentUserDao(DataAggregationService instance,
      RewardPunishmentUserDao rewardPunishmentUserDao) {
    instance.rewardPunishmentUserDao = rewardPunishmentUserDao;
  }

  public static void injectRewardPunishmentWeekUserDao(DataAggregationService instance,
      RewardPunishmentWeekUserDao rewardPunishmentWeekUserDao) {
    instance.rewardPunishmentWeekUserDao = rewardPunishmentWeekUserDao;
  }

  public static void injectRewardPunishmentMonthUserDao(DataAggregationService instance,
      RewardPunishmentMonthUserDao rewardPunishmentMonthUserDao) {
    instance.rewardPunishmentMonthUserDao = rewardPunishmentMonthUserDao;
  }

  /**
   * Last step of injectMembers; calling injectMembers again on the same instance resolves every
   * provider again and overwrites all ten fields.
   */
  public static void injectDataUpdateManager(DataAggregationService instance,
      app.backup.DataUpdateManager dataUpdateManager) {
    instance.dataUpdateManager = dataUpdateManager;
  }
}
