/*
 * Closeable helper that hands out a writable SupportDatabase and switches write-ahead logging on
 * or off.
 */
package database.support;

import java.io.Closeable;

public interface SupportOpenHelper extends Closeable {


    SupportDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
