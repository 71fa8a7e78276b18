/*
 * Component type joining Hilt's view and view-with-fragment component interfaces; it declares no
 * members of its own.
 */
package app.di;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewComponentImpl
        implements ViewComponent,
                GeneratedComponent,
                ViewWithFragmentComponent {}
