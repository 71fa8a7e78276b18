package app.viewmodel.coroutines;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt entry point on the singleton component: the data-update event manager (home pull-to-refresh).
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface SingletonEntryPoint {
    events.DataUpdateEventManager dataUpdateEventManager();
}
