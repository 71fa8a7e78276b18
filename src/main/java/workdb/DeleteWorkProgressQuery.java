/*
 * Room shared delete statement for WorkProgress. Type 0 removes one work spec's progress, and any
 * other type empties the table and takes no bind argument.
 */
package workdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteWorkProgressQuery extends SharedSQLiteStatement {
    // Selects which statement sql() returns.
    public final int type;

    public DeleteWorkProgressQuery(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
