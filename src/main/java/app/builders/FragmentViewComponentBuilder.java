/*
 * Hilt builders for the fragment and view components. The fragment builder keeps the singleton,
 * retained and activity components it was created with and passes them to the new
 * FragmentComponentImpl. The nested builder yields a ViewComponentImpl. build() fails through
 * checkBuilderRequirement when fragment() or view() has not been called first, and both setters
 * reject null.
 */
package app.builders;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;
import app.di.ViewComponentImpl;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder of the fragment component (kind 2) of an activity; ViewBuilder builds its view component.
 */
public final class FragmentViewComponentBuilder implements FragmentComponentBuilder {
    public final SingletonComponentImpl singletonComponentImpl;
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    public final ActivityComponentImpl activityComponentImpl;
    public final int kind;
    /**
     * Set only through fragment(); build() checks that it is present but does not pass it on.
     */
    public Fragment fragment;

    public FragmentViewComponentBuilder(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, int kind) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityComponentImpl = activityComponentImpl;
        this.kind = kind;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // Returns this so the call can be chained before build().
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    /** The view component builder (kind 3): the two builder types can't share one build(). */
    public static final class ViewBuilder implements ViewComponentBuilder {
        /**
         * Set only through view(); build() checks that it is present before creating the
         * component.
         */
        public View view;

        @Override
        public ViewComponentBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponentImpl();
        }
    }
}
