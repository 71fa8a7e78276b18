/*
 * Supplies the SQL for shared statements on AppCategory_Users; the instance with kind 0 backs
 * AppCategoryDao_Impl.deleteQuery.
 */
package app.data.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AppCategoryUserUpdateQuery extends SharedSQLiteStatement {
    // 0 = delete unlocked category, otherwise reorder
    public final int kind;

    public AppCategoryUserUpdateQuery(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM AppCategory_Users WHERE id = ? AND isLocked = 0";
            default:
                return "UPDATE AppCategory_Users SET displayOrder = ?, updatedAt = ? WHERE id = ?";
        }
    }
}
