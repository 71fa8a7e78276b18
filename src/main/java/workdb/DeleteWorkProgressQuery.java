package workdb;

import db.RoomDatabase;
import db.SqlStatement;

public final class DeleteWorkProgressQuery extends SqlStatement {
    // Selects which statement sql() returns.
    public final int type;

    public DeleteWorkProgressQuery(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public final String sql() {
        // Type 0 deletes one work spec's progress. Any other value empties the whole WorkProgress
        // table.
        switch (this.type) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
