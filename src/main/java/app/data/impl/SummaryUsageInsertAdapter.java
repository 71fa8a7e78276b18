package app.data.impl;

import com.oblatia.app.data.entity.SummaryUsageMonthUserEntity;
import com.oblatia.app.data.entity.SummaryUsageUserEntity;
import com.oblatia.app.data.entity.SummaryUsageWeekUserEntity;

/**
 * Insert adapter for the daily, weekly and monthly summary tables. All three use INSERT OR
 * REPLACE, so a row that conflicts with an existing one replaces it instead of failing.
 */
public final class SummaryUsageInsertAdapter extends d3.k_2 {
    // 0 = daily, 1 = weekly, otherwise monthly summary
    public final int kind;

    public SummaryUsageInsertAdapter(d3.d0 roomDatabase, int i) {
        super(roomDatabase, 1);
        this.kind = i;
    }

    @Override
    public final String b() {
        // All three column lists have five entries in the same shape: id, period, catId, seconds,
        // updateTime.
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `summary_usage_user` (`id`,`date`,`catId`,`totalSec`,`updateTime`) VALUES (?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `summary_usage_week_user` (`id`,`weekStartDate`,`catId`,`avgDailySec`,`updateTime`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `summary_usage_month_user` (`id`,`month`,`catId`,`avgDailySec`,`updateTime`) VALUES (?,?,?,?,?)";
        }
    }

    @Override // d3.k_2
    public final void d(h3.g_2 supportStatement, Object obj) {
        // Positions follow the column list in b(). Changing a list means changing the matching arm
        // here too.
        switch (this.kind) {
            case 0:
                // obj must be the entity type for this kind, or the cast throws
                // ClassCastException.
                SummaryUsageUserEntity summaryUsageUserEntity = (SummaryUsageUserEntity) obj;
                if (summaryUsageUserEntity.getId() == null) {
                    supportStatement.x(1);
                } else {
                    supportStatement.n(1, summaryUsageUserEntity.getId());
                }
                if (summaryUsageUserEntity.getDate() == null) {
                    supportStatement.x(2);
                } else {
                    supportStatement.n(2, summaryUsageUserEntity.getDate());
                }
                supportStatement.D(summaryUsageUserEntity.getCatId(), 3);
                // Daily rows put totalSec at position 4. Weekly and monthly rows put avgDailySec
                // in the same place.
                supportStatement.D(summaryUsageUserEntity.getTotalSec(), 4);
                supportStatement.D(summaryUsageUserEntity.getUpdateTime(), 5);
                break;
            case 1:
                SummaryUsageWeekUserEntity summaryUsageWeekUserEntity = (SummaryUsageWeekUserEntity) obj;
                if (summaryUsageWeekUserEntity.getId() == null) {
                    supportStatement.x(1);
                } else {
                    supportStatement.n(1, summaryUsageWeekUserEntity.getId());
                }
                if (summaryUsageWeekUserEntity.getWeekStartDate() == null) {
                    supportStatement.x(2);
                } else {
                    supportStatement.n(2, summaryUsageWeekUserEntity.getWeekStartDate());
                }
                supportStatement.D(summaryUsageWeekUserEntity.getCatId(), 3);
                supportStatement.D(summaryUsageWeekUserEntity.getAvgDailySec(), 4);
                supportStatement.D(summaryUsageWeekUserEntity.getUpdateTime(), 5);
                break;
            default:
                SummaryUsageMonthUserEntity summaryUsageMonthUserEntity = (SummaryUsageMonthUserEntity) obj;
                if (summaryUsageMonthUserEntity.getId() == null) {
                    supportStatement.x(1);
                } else {
                    supportStatement.n(1, summaryUsageMonthUserEntity.getId());
                }
                if (summaryUsageMonthUserEntity.getMonth() == null) {
                    supportStatement.x(2);
                } else {
                    supportStatement.n(2, summaryUsageMonthUserEntity.getMonth());
                }
                supportStatement.D(summaryUsageMonthUserEntity.getCatId(), 3);
                supportStatement.D(summaryUsageMonthUserEntity.getAvgDailySec(), 4);
                supportStatement.D(summaryUsageMonthUserEntity.getUpdateTime(), 5);
                break;
        }
    }
}
