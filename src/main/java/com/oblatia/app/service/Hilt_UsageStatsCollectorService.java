/*
 * Gives UsageStatsCollectorService its Hilt injection. componentManager() lazily builds one
 * ServiceComponentManager per service, and generatedComponent() delegates to it. inject() casts
 * that component to UsageStatsCollectorService_GeneratedInjector to fill the service's fields.
 * onCreate runs inject() before the base Service onCreate.
 */
package com.oblatia.app.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UsageStatsCollectorService extends Service implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked locking in componentManager() hands other threads a fully
     * constructed manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ServiceComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecked under the lock so two threads that both saw null do not each create a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting, so any later inject() call on this instance does nothing.
            this.injected = true;
            ((UsageStatsCollectorService_GeneratedInjector) generatedComponent()).injectUsageStatsCollectorService((UsageStatsCollectorService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // android.app.Service
    public void onCreate() {
        inject();
        super.onCreate();
    }
}
