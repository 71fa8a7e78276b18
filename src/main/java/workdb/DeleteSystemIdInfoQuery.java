/*
 * Room shared delete statement for SystemIdInfo rows of one work spec id. Type 0 also requires a
 * matching generation, and any other type removes every generation for that id.
 */
package workdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteSystemIdInfoQuery extends SharedSQLiteStatement {
    // Selects which statement sql() returns.
    public final int type;

    public DeleteSystemIdInfoQuery(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public final String createQuery() {
        // For type 0, bind work_spec_id first and generation second.
        switch (this.type) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            default:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
        }
    }
}
