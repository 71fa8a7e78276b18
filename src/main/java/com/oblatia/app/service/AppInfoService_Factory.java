/*
 * Builds AppInfoService instances: each get() resolves a Context and an AppCategoryUtils from the
 * stored providers and hands them to the constructor through newInstance.
 */
package com.oblatia.app.service;

import android.content.Context;

import com.oblatia.app.utils.AppCategoryUtils;

import javax.inject.Provider;

public final class AppInfoService_Factory implements Provider<AppInfoService> {
  private final Provider<Context> contextProvider;

  private final Provider<AppCategoryUtils> appCategoryUtilsProvider;

  public AppInfoService_Factory(Provider<Context> contextProvider,
      Provider<AppCategoryUtils> appCategoryUtilsProvider) {
    this.contextProvider = contextProvider;
    this.appCategoryUtilsProvider = appCategoryUtilsProvider;
  }

  @Override
  public AppInfoService get() {
    // Providers are resolved on every call, not at construction, so whether the same Context or
    // utils object is reused depends on the providers.
    return newInstance(contextProvider.get(), appCategoryUtilsProvider.get());
  }

  public static AppInfoService_Factory create(Provider<Context> contextProvider,
      Provider<AppCategoryUtils> appCategoryUtilsProvider) {
    return new AppInfoService_Factory(contextProvider, appCategoryUtilsProvider);
  }

  /**
   * Static path for callers that already hold both dependencies, skipping the providers.
   */
  public static AppInfoService newInstance(Context context, AppCategoryUtils appCategoryUtils) {
    return new AppInfoService(context, appCategoryUtils);
  }
}
