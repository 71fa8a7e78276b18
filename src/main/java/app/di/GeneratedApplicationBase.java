/*
 * Owns the application-wide Hilt component and injects the application's fields from it once, in
 * onCreate. The field initializer creates the component manager, so componentManager() and
 * generatedComponent() work even before onCreate. onCreate casts the generated component to
 * SingletonComponentImpl, reads each provider and assigns the results to fields of the application
 * subclass, then calls super.onCreate().
 */
package app.di;

import android.app.Application;

import com.oblatia.app.OffTimeApplication;

import app.backup.SettingsHelper;
import app.data.repository.AppRepository;
import app.data.repository.GoalRepository;
import com.oblatia.app.manager.interfaces.PaymentManager;
import com.oblatia.app.utils.FirstLaunchManager;
import com.oblatia.app.utils.LocaleUtils;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GeneratedApplicationBase extends Application implements GeneratedComponentManagerHolder
{
    /**
     * Set before injection starts, so a second onCreate call skips straight to super.onCreate().
     */
    public boolean injected = false;

    public final ApplicationComponentManager applicationComponentManager = new ApplicationComponentManager( new app.components.ActivityRetainedComponentImpl( this, 16 ) );

    @Override
    public final GeneratedComponentManager componentManager()
    {
        return this.applicationComponentManager;
    }

    @Override
    public final Object generatedComponent()
    {
        return this.applicationComponentManager.generatedComponent();
    }

    @Override
    public void onCreate()
    {
        if ( !this.injected )
        {
            this.injected = true;
            // One object is cast to both AppHiltEntryPoint and SingletonComponentImpl; if the
            // component were not both, onCreate would throw ClassCastException.
            final AppHiltEntryPoint entryPoint = (AppHiltEntryPoint) this.generatedComponent();
            final OffTimeApplication application = UnsafeCasts.unsafeCast( this );
            final SingletonComponentImpl singletonComponent = (SingletonComponentImpl) entryPoint;
            application.settingsHelper = (SettingsHelper) singletonComponent.settingsHelperProvider.get();
            application.firstLaunchManager = (FirstLaunchManager) singletonComponent.firstLaunchManagerProvider.get();
            application.appRepository = (AppRepository) singletonComponent.appInfoRepositoryProvider.get();
            final GoalRepository goalRepository = (GoalRepository) singletonComponent.goalRewardPunishmentRepositoryProvider.get();
            application.localeUtils = (LocaleUtils) singletonComponent.localeUtilsProvider.get();
            // This is the same emptyProvider that supplies the third argument of PaymentViewModel
            // in SwitchingProvider2.
            application.paymentManager = (PaymentManager) singletonComponent.emptyProvider.get();
        }
        // Fields are filled before Application.onCreate runs, so a subclass that calls
        // super.onCreate() first can use them right after.
        super.onCreate();
    }
}
