package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' task result (see
 * com.google.android.gms.auth.api.signin.GoogleSignIn): a task that has ended, here always failed.
 */
public final class Task<T> {
    private final Exception exception;

    public Task(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public T getResult() {
        throw new IllegalStateException(exception);
    }
}
