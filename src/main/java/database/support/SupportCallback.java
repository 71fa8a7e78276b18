/*
 * Named callback whose onCreate receives a SupportSQLiteProgram. SupportDatabase.query takes one
 * as its query argument.
 */
package database.support;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface SupportCallback {
    String getName();

    void onCreate(SupportSQLiteProgram db);
}
