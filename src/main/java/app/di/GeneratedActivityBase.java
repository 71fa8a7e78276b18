/*
 * Gives an activity a lazily built Hilt activity component, a Hilt-aware view model factory, and
 * one-time field injection. The constructor registers a MainActivityComponentInjector. When a
 * context appears, that listener calls generatedComponent(). generatedComponent() and
 * componentManager() share the ActivityComponentManager field, and each creates the manager under
 * componentLock if it is still null.
 */
package app.di;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.oblatia.app.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class GeneratedActivityBase extends ComponentActivity implements GeneratedComponentManagerHolder
{
    /**
     * Volatile so the unlocked null check in both accessors sees a manager fully built by another
     * thread. The second check inside the lock stops two managers from being created.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();

    /**
     * MainActivityComponentInjector sets this before it injects, so a repeated context callback
     * does nothing.
     */
    public boolean injected = false;

    public GeneratedActivityBase()
    {
        final Object o = this;
        // The cast ties every subclass to MainActivity: any other subclass throws
        // ClassCastException while it is being constructed.
        final MainActivityComponentInjector mainActivityComponentInjector = new MainActivityComponentInjector( (MainActivity) o );
        // injects right away if a context is already available, else once one becomes available
        addOnContextAvailableListener( mainActivityComponentInjector );
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Wraps the superclass factory with Hilt's activity factory, which receives this activity
        // and that default factory.
        return DefaultViewModelFactories.getActivityFactory( this, super.getDefaultViewModelProviderFactory() );
    }

    @Override
    public final GeneratedComponentManager componentManager()
    {
        if ( this.activityComponentManager == null )
        {
            synchronized ( this.componentLock )
            {
                if ( this.activityComponentManager == null )
                {
                    this.activityComponentManager = new ActivityComponentManager( this );
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public final Object generatedComponent()
    {
        if ( this.activityComponentManager == null )
        {
            synchronized ( this.componentLock )
            {
                if ( this.activityComponentManager == null )
                {
                    this.activityComponentManager = new ActivityComponentManager( this );
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }
}
