/*
 * Hilt entry point in the service component; Hilt_DataAggregationService casts its component to
 * this type to inject a DataAggregationService.
 */
package com.oblatia.app.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DataAggregationService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface DataAggregationService_GeneratedInjector {
  void injectDataAggregationService(DataAggregationService dataAggregationService);
}
