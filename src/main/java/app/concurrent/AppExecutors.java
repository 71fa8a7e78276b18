/*
 * Bundles a Handler on the main looper, an executor that posts to it, a serial executor over the
 * supplied ExecutorService, and a coroutine dispatcher backed by that same serial executor, so
 * dispatched coroutines and runSerial tasks go through one executor.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutorImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import java.util.concurrent.ExecutorService;

public final class AppExecutors {

    public final Handler mainHandler;
    public final MainThreadExecutor mainExecutor;
    public final SerialExecutorImpl serialExecutor;
    public final CoroutineDispatcher taskRunner;

    public AppExecutors(ExecutorService executor) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.mainExecutor = new MainThreadExecutor(this);
        this.serialExecutor = new SerialExecutorImpl(executor);
        // Must come after serialExecutor is assigned, because the dispatcher wraps that field's
        // value.
        this.taskRunner = ExecutorsKt.from(this.serialExecutor);
    }

    public final void runSerial(Runnable task) {
        this.serialExecutor.execute(task);
    }
}
