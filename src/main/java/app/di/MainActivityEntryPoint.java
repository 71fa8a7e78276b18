/*
 * Empty marker entry point installed in the activity component for MainActivity; the injector
 * casts the activity component to it.
 */
package app.di;

import com.oblatia.app.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement( topLevelClass = MainActivity.class )
@GeneratedEntryPoint
@InstallIn( ActivityComponent.class )
public interface MainActivityEntryPoint
{
}
