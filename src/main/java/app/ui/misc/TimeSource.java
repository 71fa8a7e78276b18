package app.ui.misc;

/** A source of the current time in milliseconds. */
public interface TimeSource {
    long millis();
}
