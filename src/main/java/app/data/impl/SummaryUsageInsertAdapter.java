/*
 * Binds daily, weekly or monthly usage summary entities into INSERT OR REPLACE statements for
 * Room, with kind choosing both the table and the entity type. Room calls createQuery for the SQL
 * and bind once for each entity. Both methods switch on the same kind, so an adapter built for one
 * table must only receive that table's entity.
 */
package app.data.impl;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblatia.app.data.entity.SummaryUsageMonthUserEntity;
import com.oblatia.app.data.entity.SummaryUsageUserEntity;
import com.oblatia.app.data.entity.SummaryUsageWeekUserEntity;

public final class SummaryUsageInsertAdapter extends EntityInsertionAdapter<Object> {
    // 0 = daily, 1 = weekly, otherwise monthly summary
    public final int kind;

    public SummaryUsageInsertAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `summary_usage_user` (`id`,`date`,`catId`,`totalSec`,`updateTime`) VALUES (?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `summary_usage_week_user` (`id`,`weekStartDate`,`catId`,`avgDailySec`,`updateTime`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `summary_usage_month_user` (`id`,`month`,`catId`,`avgDailySec`,`updateTime`) VALUES (?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, Object obj) {
        switch (this.kind) {
            case 0:
                // A weekly or monthly entity passed to a kind 0 adapter fails this cast with
                // ClassCastException.
                SummaryUsageUserEntity summaryUsageUserEntity = (SummaryUsageUserEntity) obj;
                // A null id or date text binds NULL rather than throwing.
                if (summaryUsageUserEntity.getId() == null) {
                    supportStatement.bindNull(1);
                } else {
                    supportStatement.bindString(1, summaryUsageUserEntity.getId());
                }
                if (summaryUsageUserEntity.getDate() == null) {
                    supportStatement.bindNull(2);
                } else {
                    supportStatement.bindString(2, summaryUsageUserEntity.getDate());
                }
                supportStatement.bindLong(3, summaryUsageUserEntity.getCatId());
                // Daily rows store totalSec at position 4, while weekly and monthly rows store
                // avgDailySec there.
                supportStatement.bindLong(4, summaryUsageUserEntity.getTotalSec());
                supportStatement.bindLong(5, summaryUsageUserEntity.getUpdateTime());
                break;
            case 1:
                SummaryUsageWeekUserEntity summaryUsageWeekUserEntity = (SummaryUsageWeekUserEntity) obj;
                if (summaryUsageWeekUserEntity.getId() == null) {
                    supportStatement.bindNull(1);
                } else {
                    supportStatement.bindString(1, summaryUsageWeekUserEntity.getId());
                }
                if (summaryUsageWeekUserEntity.getWeekStartDate() == null) {
                    supportStatement.bindNull(2);
                } else {
                    supportStatement.bindString(2, summaryUsageWeekUserEntity.getWeekStartDate());
                }
                supportStatement.bindLong(3, summaryUsageWeekUserEntity.getCatId());
                supportStatement.bindLong(4, summaryUsageWeekUserEntity.getAvgDailySec());
                supportStatement.bindLong(5, summaryUsageWeekUserEntity.getUpdateTime());
                break;
            // Any kind other than 0 or 1 expects a monthly entity.
            default:
                SummaryUsageMonthUserEntity summaryUsageMonthUserEntity = (SummaryUsageMonthUserEntity) obj;
                if (summaryUsageMonthUserEntity.getId() == null) {
                    supportStatement.bindNull(1);
                } else {
                    supportStatement.bindString(1, summaryUsageMonthUserEntity.getId());
                }
                if (summaryUsageMonthUserEntity.getMonth() == null) {
                    supportStatement.bindNull(2);
                } else {
                    supportStatement.bindString(2, summaryUsageMonthUserEntity.getMonth());
                }
                supportStatement.bindLong(3, summaryUsageMonthUserEntity.getCatId());
                supportStatement.bindLong(4, summaryUsageMonthUserEntity.getAvgDailySec());
                supportStatement.bindLong(5, summaryUsageMonthUserEntity.getUpdateTime());
                break;
        }
    }
}
