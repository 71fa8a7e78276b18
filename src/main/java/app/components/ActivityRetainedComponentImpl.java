package app.components;

import android.content.Context;

import app.di.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * The application's component supplier: ApplicationComponentManager calls get() once and keeps
 * the singleton component it returns.
 */
public final class ActivityRetainedComponentImpl implements ComponentSupplier {
    public final Context application;

    public final int kind;

    public ActivityRetainedComponentImpl(Context application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new SingletonComponentImpl(new ApplicationContextModule(application));
    }
}
