/*
 * Creates DataRepairService objects from a UsageDataValidator and a SessionRepository. get()
 * resolves both providers on each call and passes them, in that order, to the constructor through
 * newInstance.
 */
package com.oblatia.app.service;

import com.oblatia.app.utils.UsageDataValidator;

import javax.inject.Provider;

import app.data.repository.SessionRepository;

public final class DataRepairService_Factory implements Provider<DataRepairService> {
  private final Provider<UsageDataValidator> usageDataValidatorProvider;

  private final Provider<SessionRepository> appSessionRepositoryProvider;

  public DataRepairService_Factory(Provider<UsageDataValidator> usageDataValidatorProvider,
      Provider<SessionRepository> appSessionRepositoryProvider) {
    this.usageDataValidatorProvider = usageDataValidatorProvider;
    this.appSessionRepositoryProvider = appSessionRepositoryProvider;
  }

  @Override
  public DataRepairService get() {
    // The validator is resolved before the repository; if the first get() throws, the second
    // provider is never asked.
    return newInstance(usageDataValidatorProvider.get(), appSessionRepositoryProvider.get());
  }

  public static DataRepairService_Factory create(
      Provider<UsageDataValidator> usageDataValidatorProvider,
      Provider<SessionRepository> appSessionRepositoryProvider) {
    return new DataRepairService_Factory(usageDataValidatorProvider, appSessionRepositoryProvider);
  }

  /**
   * The parameter named appSessionRepository has type SessionRepository; it is passed to the
   * constructor as the second argument.
   */
  public static DataRepairService newInstance(UsageDataValidator usageDataValidator,
      SessionRepository appSessionRepository) {
    return new DataRepairService(usageDataValidator, appSessionRepository);
  }
}
