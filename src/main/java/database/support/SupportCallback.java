package database.support;

import d3.a0_2;

/**
 * Query source passed to SupportDatabase.query.
 */
public interface SupportCallback {
    String getName();

    void onCreate(a0_2 db);
}
