/*
 * Purchase result for a failure. It carries a required message and an optional throwable, and has
 * value-based equals, hashCode and toString.
 */
package payment;

import app.debug.ui.ComposeScreensKt;

public final class ErrorResult extends PurchaseResult {
    public final String message;
    public final Throwable throwable;

    public ErrorResult(String message, Throwable throwable) {
        // The message must be non-null, while the throwable may be null.
        ComposeScreensKt.checkParameterIsNotNull(message, "message");
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        ErrorResult that = (ErrorResult) other;
        if (!ComposeScreensKt.equalsNullSafe(this.message, that.message)) {
            return false;
        }
        if (!ComposeScreensKt.equalsNullSafe(this.throwable, that.throwable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null throwable adds 0, so the result is message.hashCode() * 31 alone.
        return (this.message.hashCode() * 31) + (this.throwable == null ? 0 : this.throwable.hashCode());
    }

    @Override
    public final String toString() {
        // The text is labelled "Error", not with the class name.
        return "Error(message=" + this.message + ", throwable=" + this.throwable + ")";
    }
}
