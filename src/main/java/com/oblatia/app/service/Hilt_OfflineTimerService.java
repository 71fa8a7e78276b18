/*
 * Base for OfflineTimerService that injects its fields through Hilt. onCreate triggers inject(),
 * which obtains the component from a lazily created ServiceComponentManager and casts it to
 * OfflineTimerService_GeneratedInjector before asking it to inject this object.
 */
package com.oblatia.app.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OfflineTimerService extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a manager assigned inside the lock is seen fully built by threads that skip the
   * lock.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guard flag for inject(); it is neither volatile nor locked.
   */
  private boolean injected = false;

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // Once the flag is set, later calls return without touching the component, so injection
    // happens at most once per instance.
    if (!injected) {
      injected = true;
      ((OfflineTimerService_GeneratedInjector) generatedComponent())
      .injectOfflineTimerService(UnsafeCasts.<OfflineTimerService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Must precede super.onCreate() so dependencies exist before any code that runs after this
    // base onCreate.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The first null check avoids locking on every call; the second, under the lock, ensures only
    // one manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
