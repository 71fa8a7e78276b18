/*
 * Declares the single method through which the generated ServiceComponent, which implements this
 * entry point, injects fields into an OfflineTimerService.
 */
package com.oblatia.app.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ServiceComponent.class})
@OriginatingElement(topLevelClass = OfflineTimerService.class)
@GeneratedEntryPoint
public interface OfflineTimerService_GeneratedInjector {
    void injectOfflineTimerService(OfflineTimerService offlineTimerService);
}
