/*
 * Injects OfflineTimerService's timerSessionRepository field: injectMembers takes one repository
 * from the provider and passes it to the static setter, which writes the field directly.
 */
package com.oblatia.app.service;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.data.repository.TimerSessionRepository;

public final class OfflineTimerService_MembersInjector implements MembersInjector<OfflineTimerService> {
    private final Provider<TimerSessionRepository> timerSessionRepositoryProvider;

    public OfflineTimerService_MembersInjector(Provider<TimerSessionRepository> timerSessionRepositoryProvider) {
        this.timerSessionRepositoryProvider = timerSessionRepositoryProvider;
    }

    public static MembersInjector<OfflineTimerService> create(Provider<TimerSessionRepository> timerSessionRepositoryProvider) {
        return new OfflineTimerService_MembersInjector(timerSessionRepositoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(OfflineTimerService offlineTimerService) {
        // Provider.get() runs on each injection, so whether two services share a repository
        // depends on the binding's scope, not on this class.
        injectTimerSessionRepository(offlineTimerService, this.timerSessionRepositoryProvider.get());
    }

    /**
     * Usable without an injector instance; it overwrites any value already in the field.
     */
    public static void injectTimerSessionRepository(OfflineTimerService offlineTimerService, TimerSessionRepository timerSessionRepository) {
        offlineTimerService.timerSessionRepository = timerSessionRepository;
    }
}
