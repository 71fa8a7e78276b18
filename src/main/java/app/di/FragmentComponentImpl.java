/*
 * Implements the fragment component and holds the singleton, activity-retained and activity
 * components it belongs to. It reuses the activity's ViewModel factory and passes all four
 * components down to the builders for views inside fragments.
 */
package app.di;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.fragment.ViewWithFragmentComponentBuilderImpl;

public final class FragmentComponentImpl extends FragmentComponentBase {
     /**
      * Alias of this instance, passed as the innermost parent to view builders.
      */
     public final FragmentComponentImpl fragmentComponentImpl = this;

     public final SingletonComponentImpl singletonComponentImpl;

     public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

     public final ActivityComponentImpl activityComponentImpl;

     public FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
          this.singletonComponentImpl = singletonComponentImpl;
          this.activityRetainedComponentImpl = activityRetainedComponentImpl;
          this.activityComponentImpl = activityComponentImpl;
     }

     @Override
     public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Delegates to the activity component, so fragments see the same ViewModel keys, but a
          // new factory is still built on each call.
          return this.activityComponentImpl.getHiltInternalFactoryFactory();
     }

     @Override
     public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentComponentBuilderImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl);
     }
}
