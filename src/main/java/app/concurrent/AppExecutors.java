package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import app.executor.SerialExecutor;
import app.tasks.TaskRunner;

import java.util.concurrent.ExecutorService;

public final class AppExecutors {

    public final Handler mainHandler;
    public final MainThreadExecutor mainExecutor;
    public final SerialExecutor serialExecutor;
    public final TaskRunner taskRunner;

    public AppExecutors(ExecutorService executor) {
        // Bound to the main looper, so this constructor may run on any thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.mainExecutor = new MainThreadExecutor(this);
        this.serialExecutor = new SerialExecutor(executor);
        // Built after serialExecutor, which it wraps; runSerial hands tasks to that same
        // serialExecutor.
        this.taskRunner = new TaskRunner(this.serialExecutor);
    }

    public final void runSerial(Runnable task) {
        this.serialExecutor.execute(task);
    }
}
