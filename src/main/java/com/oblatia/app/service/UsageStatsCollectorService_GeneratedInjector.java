/*
 * Entry point in Hilt's ServiceComponent; Hilt_UsageStatsCollectorService.inject() casts its
 * generated component to this type and calls the method at most once per service instance.
 */
package com.oblatia.app.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ServiceComponent.class})
@OriginatingElement(topLevelClass = UsageStatsCollectorService.class)
@GeneratedEntryPoint
public interface UsageStatsCollectorService_GeneratedInjector {
    void injectUsageStatsCollectorService(UsageStatsCollectorService usageStatsCollectorService);
}
