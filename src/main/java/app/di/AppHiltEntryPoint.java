/*
 * Empty entry-point interface installed in the singleton component and tied to the application
 * class. SingletonComponentBase implements it, so the singleton component satisfies this entry
 * point.
 */
package app.di;

import com.oblatia.app.OffTimeApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = OffTimeApplication.class)
@GeneratedEntryPoint
public interface AppHiltEntryPoint {
}
