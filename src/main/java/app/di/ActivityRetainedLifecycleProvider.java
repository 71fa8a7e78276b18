/*
 * Supplies the activity-retained lifecycle by delegating to the Hilt lifecycle factory. Because
 * ActivityRetainedComponentImpl wraps it in DoubleCheck, get runs at most once per retained
 * component.
 */
package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import javax.inject.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider<Object> {
     @Override
     public final Object get() {
          return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
     }
}
