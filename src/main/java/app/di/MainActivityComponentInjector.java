/*
 * Injects MainActivity's fields from singleton-scoped providers once a context is available.
 * GeneratedActivityBase registers it in its constructor. onContextAvailable sets the activity's
 * injected flag and gets the activity component. It then follows the component's link to
 * SingletonComponentImpl and assigns four provider results to the activity.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.oblatia.app.MainActivity;
import com.oblatia.app.utils.FirstLaunchManager;
import com.oblatia.app.utils.LocaleUtils;

import app.backup.SubscriptionManager;
import events.DataUpdateEventManager;

import dagger.hilt.internal.UnsafeCasts;

public final class MainActivityComponentInjector implements OnContextAvailableListener
{
    /**
     * Held as the base type so the injected flag and generatedComponent() are reachable; the
     * constructor accepts only a MainActivity.
     */
    public final GeneratedActivityBase activity;

    public MainActivityComponentInjector( final MainActivity mainActivity )
    {
        this.activity = mainActivity;
    }

    @Override
    public final void onContextAvailable( final Context context )
    {
        final GeneratedActivityBase activity = this.activity;
        if ( activity.injected )
        {
            return;
        }
        activity.injected = true;
        final MainActivityEntryPoint entryPoint = (MainActivityEntryPoint) activity.generatedComponent();
        final MainActivity mainActivity = UnsafeCasts.unsafeCast( activity );
        // The activity component is used only to reach its singletonComponentImpl; every assigned
        // value comes from that component's providers.
        final SingletonComponentImpl singletonComponent = ( (ActivityComponentImpl) entryPoint ).singletonComponentImpl;
        mainActivity.firstLaunchManager = (FirstLaunchManager) singletonComponent.firstLaunchManagerProvider.get();
        mainActivity.subscriptionManager = (SubscriptionManager) singletonComponent.accountManagerProvider.get();
        mainActivity.localeUtils = (LocaleUtils) singletonComponent.localeUtilsProvider.get();
        mainActivity.dataUpdateEventManager = (DataUpdateEventManager) singletonComponent.lazyBuilderProvider.get();
    }
}
