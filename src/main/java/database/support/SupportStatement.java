/*
 * Compiled statement that adds insert and update/delete execution on top of parameter binding.
 */
package database.support;

public interface SupportStatement extends SupportProgram {
    long executeInsert();

    int executeUpdateDelete();
}
