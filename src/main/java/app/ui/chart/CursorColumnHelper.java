/*
 * Wraps Room's CursorUtil column lookups in static methods, with two names for the lenient lookup
 * and one strict lookup that throws for a missing column.
 */
package app.ui.chart;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** The project's name for Room's cursor column lookups (androidx.room.util.CursorUtil). */
public final class CursorColumnHelper {
    private CursorColumnHelper() {}

    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    /**
     * Same lookup as getColumnIndex under another name.
     */
    public static int columnIndexOf(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /**
     * Always throws, so a call never returns normally.
     */
    public static void throwInvalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
