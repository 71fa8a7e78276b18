/*
 * Supplies the SQL for shared, reusable statements on AppCategory_Defaults, fixing one statement
 * per instance from kind.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AppCategoryDefaultsQuery extends SharedSQLiteStatement {
    // 0 = delete one, 1 = delete all, otherwise reorder
    public final int kind;

    public AppCategoryDefaultsQuery(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM AppCategory_Defaults WHERE id = ?";
            case 1:
                return "DELETE FROM AppCategory_Defaults";
            default:
                return "UPDATE AppCategory_Defaults SET displayOrder = ?, updatedAt = ? WHERE id = ?";
        }
    }
}
