/*
 * Abstract base that joins Hilt's view-model component with the entry point Hilt uses to fetch
 * view-model factories.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AbstractViewModelComponent
        implements ViewModelComponent,
                HiltViewModelFactory.ViewModelFactoriesEntryPoint,
                GeneratedComponent {}
