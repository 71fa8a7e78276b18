/*
 * Closeable contract for binding long, blob, string or null values to statement parameters by
 * index.
 */
package database.support;

import java.io.Closeable;

public interface SupportProgram extends Closeable {
    /**
     * Takes the value first and the index second, the reverse of the other bind methods.
     */
    void bindLong(long value, int index);

    void bindBlob(int index, byte[] value);

    void bindString(int index, String value);

    void bindNull(int index);
}
