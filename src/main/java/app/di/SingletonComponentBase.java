/*
 * Declares the abstract type of the application-wide singleton component. It combines the
 * application entry point, the entry points for the app-install and screen-state broadcast
 * receivers, and the builder entry points for activity-retained and service components.
 */
package app.di;

import com.oblatia.app.receiver.AppInstallReceiver;
import com.oblatia.app.receiver.ScreenStateReceiver;

import app.viewmodel.coroutines.SingletonEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonComponentBase implements AppHiltEntryPoint, AppInstallReceiver.ReceiverEntryPoint, ScreenStateReceiver.ReceiverEntryPoint, SingletonEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
