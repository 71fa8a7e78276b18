/*
 * Base for DataAggregationService that performs Hilt field injection. onCreate calls inject()
 * before super.onCreate(); inject() lazily builds the ServiceComponentManager, takes its generated
 * component and casts it to DataAggregationService_GeneratedInjector to fill this instance's
 * fields.
 */
package com.oblatia.app.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DataAggregationService extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a manager published by one thread inside the lock is fully visible to threads that
   * read it without locking.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Not volatile, and checked outside any lock, so inject() is expected to run on the thread that
   * calls onCreate.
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
    // A second call does nothing, so the fields are injected only once per service object.
    if (!injected) {
      injected = true;
      ((DataAggregationService_GeneratedInjector) generatedComponent())
      .injectDataAggregationService(UnsafeCasts.<DataAggregationService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs first so the fields are already set when a subclass's own onCreate code
    // continues after calling super.onCreate().
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads from both creating one.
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
