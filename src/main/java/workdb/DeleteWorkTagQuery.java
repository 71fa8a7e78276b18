/*
 * Room shared delete statement whose SQL depends on type. Type 0 removes worktag rows for one
 * bound id, types 1 and 2 empty whole tables, and any other value empties
 * reward_punishment_week_user.
 */
package workdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteWorkTagQuery extends SharedSQLiteStatement {
    // Selects which statement sql() returns.
    public final int type;
    public final Object data;

    public DeleteWorkTagQuery(Object data, RoomDatabase database, int type) {
        super(database);
        this.type = type;
        this.data = data;
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "DELETE FROM worktag WHERE work_spec_id=?";
            case 1:
                return "DELETE FROM app_sessions_defaults";
            case 2:
                return "DELETE FROM reward_punishment_month_user";
            default:
                return "DELETE FROM reward_punishment_week_user";
        }
    }
}
