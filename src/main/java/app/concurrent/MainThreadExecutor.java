/*
 * Queues each task on the owning AppExecutors' main-looper Handler, so it runs later on the main
 * thread, even when submitted from that thread.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final AppExecutors appExecutors;

    public MainThreadExecutor(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
    }

    @Override
    public final void execute(Runnable runnable) {
        appExecutors.mainHandler.post(runnable);
    }
}
