/*
 * Produces AppUpdateService objects: get() resolves a Context from the stored provider and passes
 * it to the constructor.
 */
package com.oblatia.app.service;

import android.content.Context;

import javax.inject.Provider;

public final class AppUpdateService_Factory implements Provider<AppUpdateService> {
  private final Provider<Context> contextProvider;

  public AppUpdateService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateService get() {
    // Each call builds a new service object; this factory caches nothing.
    return newInstance(contextProvider.get());
  }

  public static AppUpdateService_Factory create(Provider<Context> contextProvider) {
    return new AppUpdateService_Factory(contextProvider);
  }

  public static AppUpdateService newInstance(Context context) {
    return new AppUpdateService(context);
  }
}
