/*
 * A watchdog timeout subclass whose cancel() passes straight to cancel() on the call given at
 * construction.
 */
package app.connection;

import app.io.WatchdogTimeout;

public final class CallCanceler extends WatchdogTimeout {

    public final Call call;

    @Override
    public final void cancel() {
        this.call.cancel();
    }

    public CallCanceler(Call call) {
        super();
        this.call = call;
    }
}
