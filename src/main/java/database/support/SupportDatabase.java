/*
 * Closeable database handle. Queries take a SupportCallback, optionally with a CancellationSignal.
 * Writes go through execSQL or a compiled SupportStatement. Transactions are bracketed by
 * beginTransaction, setTransactionSuccessful and endTransaction.
 */
package database.support;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

public interface SupportDatabase extends Closeable {
    Cursor query(SupportCallback query);

    Cursor query(SupportCallback query, CancellationSignal cancellationSignal);

    void beginTransaction();

    void execSQL(String sql);

    List getAttachedDbs();

    void endTransaction();

    boolean isInTransaction();

    boolean isOpen();

    boolean isReadOnly();

    String getPath();

    SupportStatement compileStatement(String sql);

    void setTransactionSuccessful();

    void yieldIfContendedSafely();
}
