/*
 * Implements the activity-retained component, which sits between the singleton component and each
 * activity component. It owns one lazily created retained lifecycle and passes itself and its
 * singleton parent to every activity component builder it returns.
 */
package app.di;

import app.retained.ActivityComponentBuilderImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
     public Provider<Object> activityRetainedLifecycleProvider;

     public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

     public final SingletonComponentImpl singletonComponentImpl;

     public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
          this.singletonComponentImpl = singletonComponentImpl;
          // DoubleCheck makes the lifecycle get created on the first get, and the same object is
          // returned after that, for this component only.
          this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
     }

     @Override
     public final ActivityComponentBuilder activityComponentBuilder() {
          return new ActivityComponentBuilderImpl(singletonComponentImpl, activityRetainedComponentImpl, 0);
     }

     @Override
     public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
          // The provider is typed Object, so the cast restores the lifecycle type.
          return ((ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get());
     }
}
