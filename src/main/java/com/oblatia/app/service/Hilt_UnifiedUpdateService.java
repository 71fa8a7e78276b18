/*
 * Base for UnifiedUpdateService that supplies Hilt field injection. Its onCreate calls inject(),
 * which gets the generated component through a lazily created, lock-guarded
 * ServiceComponentManager and casts it to UnifiedUpdateService_GeneratedInjector to fill this
 * service's fields.
 */
package com.oblatia.app.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UnifiedUpdateService extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the lock-free read in componentManager() sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Unlocked flag that limits inject() to a single injection per object.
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
    if (!injected) {
      // Setting the flag before injecting means that if injection throws, a later call will not
      // retry it.
      injected = true;
      ((UnifiedUpdateService_GeneratedInjector) generatedComponent())
      .injectUnifiedUpdateService(UnsafeCasts.<UnifiedUpdateService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Called ahead of super.onCreate() so dependent fields are ready for the rest of the startup
    // sequence.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Checked twice, outside and inside the lock, so the manager is created once even under
    // concurrent first calls.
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
