/*
 * Sets UsageStatsCollectorService's appSessionRepository field: injectMembers fetches one
 * SessionRepository from the provider and hands it to the static setter, which writes the field.
 */
package com.oblatia.app.service;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.data.repository.SessionRepository;

public final class UsageStatsCollectorService_MembersInjector implements MembersInjector<UsageStatsCollectorService> {
    private final Provider<SessionRepository> appSessionRepositoryProvider;

    public UsageStatsCollectorService_MembersInjector(Provider<SessionRepository> provider) {
        this.appSessionRepositoryProvider = provider;
    }

    public static MembersInjector<UsageStatsCollectorService> create(Provider<SessionRepository> provider) {
        return new UsageStatsCollectorService_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(UsageStatsCollectorService usageStatsCollectorService) {
        // A fresh get() per injection; the provider's binding scope decides whether services
        // receive the same repository.
        injectAppSessionRepository(usageStatsCollectorService, this.appSessionRepositoryProvider.get());
    }

    /**
     * Overwrites any value the field already holds.
     */
    public static void injectAppSessionRepository(UsageStatsCollectorService usageStatsCollectorService, SessionRepository sessionRepository) {
        usageStatsCollectorService.appSessionRepository = sessionRepository;
    }
}
