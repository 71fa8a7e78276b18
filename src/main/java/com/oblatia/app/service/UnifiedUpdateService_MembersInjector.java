/*
 * Fills three fields of UnifiedUpdateService from providers: injectMembers pulls one session
 * repository, one data update manager and one data cleanup manager, in that order, and passes each
 * to its own static setter.
 */
package com.oblatia.app.service;

import com.oblatia.app.utils.DataCleanupManager;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.backup.DataUpdateManager;

import app.data.repository.SessionRepository;

public final class UnifiedUpdateService_MembersInjector implements MembersInjector<UnifiedUpdateService> {
    private final Provider<SessionRepository> appSessionRepositoryProvider;
    private final Provider<DataCleanupManager> dataCleanupManagerProvider;
    private final Provider<DataUpdateManager> dataUpdateManagerProvider;

    /**
     * Arguments arrive in the order session repository, update manager, cleanup manager, which
     * differs from the field declaration order; create() forwards them in that same order.
     */
    public UnifiedUpdateService_MembersInjector(Provider<SessionRepository> provider, Provider<DataUpdateManager> provider2, Provider<DataCleanupManager> provider3) {
        this.appSessionRepositoryProvider = provider;
        this.dataUpdateManagerProvider = provider2;
        this.dataCleanupManagerProvider = provider3;
    }

    public static MembersInjector<UnifiedUpdateService> create(Provider<SessionRepository> provider, Provider<DataUpdateManager> provider2, Provider<DataCleanupManager> provider3) {
        return new UnifiedUpdateService_MembersInjector(provider, provider2, provider3);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(UnifiedUpdateService unifiedUpdateService) {
        // Each get() runs once per injection; if a provider throws, the fields after it in this
        // sequence stay unset.
        injectAppSessionRepository(unifiedUpdateService, this.appSessionRepositoryProvider.get());
        injectDataUpdateManager(unifiedUpdateService, this.dataUpdateManagerProvider.get());
        injectDataCleanupManager(unifiedUpdateService, this.dataCleanupManagerProvider.get());
    }

    /**
     * The static setters assign straight to the service's fields, so they can also be called with
     * instances built elsewhere.
     */
    public static void injectAppSessionRepository(UnifiedUpdateService unifiedUpdateService, SessionRepository sessionRepository) {
        unifiedUpdateService.appSessionRepository = sessionRepository;
    }

    public static void injectDataUpdateManager(UnifiedUpdateService unifiedUpdateService, DataUpdateManager dataUpdateManager) {
        unifiedUpdateService.dataUpdateManager = dataUpdateManager;
    }

    public static void injectDataCleanupManager(UnifiedUpdateService unifiedUpdateService, DataCleanupManager dataCleanupManager) {
        unifiedUpdateService.dataCleanupManager = dataCleanupManager;
    }
}
