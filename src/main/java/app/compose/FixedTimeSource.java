/*
 * A time source whose millis() always returns the value fixed at construction, so it acts as a
 * frozen clock.
 */
package app.compose;

import app.ui.misc.TimeSource;

public final class FixedTimeSource implements TimeSource {
    public final long millis;
    public FixedTimeSource(long currentTimeCallback) {
        this.millis = currentTimeCallback;
    }

    @Override
    public final long millis() {
        return this.millis;
    }
}
