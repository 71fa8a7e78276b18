/*
 * Serves Room updates for several app tables from one class. The kind fixed at construction picks
 * an UPDATE OR ABORT statement in createQuery and the entity class that bind reads. Each statement
 * rewrites every listed column of the row whose key equals the entity's key. bind therefore passes
 * all column values in order, then the key once more for the WHERE clause, through
 * EntityInsertAdapter.bindValues. An entity whose key matches no row changes nothing and is not
 * inserted. Kinds without a case, such as 4, throw IllegalStateException.
 */
package app.data.impl;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.oblatia.app.data.entity.AppCategoryDefaultEntity;
import com.oblatia.app.data.entity.AppCategoryEntity;
import com.oblatia.app.data.entity.AppInfoEntity;
import com.oblatia.app.data.entity.AppSessionUserEntity;
import com.oblatia.app.data.entity.GoalRewardPunishmentDefaultEntity;
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity;
import com.oblatia.app.data.entity.TimerSessionUserEntity;

/**
 * Update adapter of the app tables; the DAOs pick the table by kind (1 AppCategory_Users ... 7 goals users).
 */
public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Fixed at construction. Its numbers differ from EntityInsertAdapter's except 21; for example,
     * 1 here is AppCategory_Users, which is 7 there.
     */
    public final int kind;

    /**
     * An unsupported kind is detected only when createQuery or bind runs.
     */
    public EntityUpdateAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 1:
                // With OR ABORT, a constraint conflict stops this statement and throws, where the
                // insert adapter's OR REPLACE would delete the conflicting row. id is set to the
                // same value it is matched by, so an entity with id 5 writes SET id = 5 ... WHERE
                // id = 5.
                return "UPDATE OR ABORT `AppCategory_Users` SET `id` = ?,`name` = ?,`displayOrder` = ?,`isDefault` = ?,`isLocked` = ?,`targetType` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            case 2:
                return "UPDATE OR ABORT `AppCategory_Defaults` SET `id` = ?,`name` = ?,`displayOrder` = ?,`isDefault` = ?,`isLocked` = ?,`targetType` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            case 3:
                // Keyed by packageName, which is also set, so an entity whose packageName changed
                // no longer matches its old row; 13 placeholders.
                return "UPDATE OR ABORT `app_info_Users` SET `packageName` = ?,`appName` = ?,`versionName` = ?,`versionCode` = ?,`isSystemApp` = ?,`categoryId` = ?,`firstInstallTime` = ?,`lastUpdateTime` = ?,`isEnabled` = ?,`isExcluded` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `packageName` = ?";
            case 5:
                // Unlike the insert, there is no nullif here, so an entity with id 0 targets a row
                // whose id is 0.
                return "UPDATE OR ABORT `app_sessions_users` SET `id` = ?,`catId` = ?,`pkgName` = ?,`date` = ?,`startTime` = ?,`endTime` = ?,`durationSec` = ?,`isOffline` = ?,`updateTime` = ? WHERE `id` = ?";
            case 6:
                // Both goals tables are matched on catId, so catId fills the first and the last of
                // the 14 placeholders.
                return "UPDATE OR ABORT `goals_reward_punishment_defaults` SET `catId` = ?,`dailyGoalMin` = ?,`goalTimeUnit` = ?,`conditionType` = ?,`rewardText` = ?,`rewardNumber` = ?,`rewardUnit` = ?,`rewardTimeUnit` = ?,`punishText` = ?,`punishNumber` = ?,`punishUnit` = ?,`punishTimeUnit` = ?,`updateTime` = ? WHERE `catId` = ?";
            case 7:
                return "UPDATE OR ABORT `goals_reward_punishment_users` SET `catId` = ?,`dailyGoalMin` = ?,`goalTimeUnit` = ?,`conditionType` = ?,`rewardText` = ?,`rewardNumber` = ?,`rewardUnit` = ?,`rewardTimeUnit` = ?,`punishText` = ?,`punishNumber` = ?,`punishUnit` = ?,`punishTimeUnit` = ?,`updateTime` = ? WHERE `catId` = ?";
            case 21:
                return "UPDATE OR ABORT `timer_sessions_users` SET `id` = ?,`catId` = ?,`programName` = ?,`date` = ?,`startTime` = ?,`endTime` = ?,`durationSec` = ?,`isOffline` = ?,`updateTime` = ? WHERE `id` = ?";
            default:
                throw new IllegalStateException("no table for kind " + this.kind);
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Each case appends the key after the column values to fill the WHERE placeholder, so the
        // count equals the placeholders, for example 9 for kind 1.
        switch (this.kind) {
            case 1: {
                AppCategoryEntity e = (AppCategoryEntity) entity;
                EntityInsertAdapter.bindValues(statement, e.getId(), e.getName(), e.getDisplayOrder(), e.isDefault(), e.isLocked(), e.getTargetType(), e.getCreatedAt(), e.getUpdatedAt(), e.getId());
                return;
            }
            case 2: {
                AppCategoryDefaultEntity e = (AppCategoryDefaultEntity) entity;
                EntityInsertAdapter.bindValues(statement, e.getId(), e.getName(), e.getDisplayOrder(), e.isDefault(), e.isLocked(), e.getTargetType(), e.getCreatedAt(), e.getUpdatedAt(), e.getId());
                return;
            }
            case 3: {
                AppInfoEntity e = (AppInfoEntity) entity;
                // packageName is bound twice: first as a column, last as the WHERE key.
                EntityInsertAdapter.bindValues(statement, e.getPackageName(), e.getAppName(), e.getVersionName(), e.getVersionCode(), e.isSystemApp(), e.getCategoryId(), e.getFirstInstallTime(), e.getLastUpdateTime(), e.isEnabled(), e.isExcluded(), e.getCreatedAt(), e.getUpdatedAt(), e.getPackageName());
                return;
            }
            case 5: {
                AppSessionUserEntity e = (AppSessionUserEntity) entity;
                EntityInsertAdapter.bindValues(statement, e.getId(), e.getCatId(), e.getPkgName(), e.getDate(), e.getStartTime(), e.getEndTime(), e.getDurationSec(), e.isOffline(), e.getUpdateTime(), e.getId());
                return;
            }
            case 6: {
                GoalRewardPunishmentDefaultEntity e = (GoalRewardPunishmentDefaultEntity) entity;
                EntityInsertAdapter.bindValues(statement, e.getCatId(), e.getDailyGoalMin(), e.getGoalTimeUnit(), e.getConditionType(), e.getRewardText(), e.getRewardNumber(), e.getRewardUnit(), e.getRewardTimeUnit(), e.getPunishText(), e.getPunishNumber(), e.getPunishUnit(), e.getPunishTimeUnit(), e.getUpdateTime(), e.getCatId());
                return;
            }
            case 7: {
                GoalRewardPunishmentUserEntity e = (GoalRewardPunishmentUserEntity) entity;
                EntityInsertAdapter.bindValues(statement, e.getCatId(), e.getDailyGoalMin(), e.getGoalTimeUnit(), e.getConditionType(), e.getRewardText(), e.getRewardNumber(), e.getRewardUnit(), e.getRewardTimeUnit(), e.getPunishText(), e.getPunishNumber(), e.getPunishUnit(), e.getPunishTimeUnit(), e.getUpdatedAt(), e.getCatId());
                return;
            }
            case 21: {
                TimerSessionUserEntity e = (TimerSessionUserEntity) entity;
                // Nine column values plus the id again, ten in all, matching kind 21's statement.
                EntityInsertAdapter.bindValues(statement, e.getId(), e.getCatId(), e.getProgramName(), e.getDate(), e.getStartTime(), e.getEndTime(), e.getDurationSec(), e.isOffline(), e.getUpdateTime(), e.getId());
                return;
            }
            default:
                // Same fallback as createQuery for kinds without a table.
                throw new IllegalStateException("no table for kind " + this.kind);
        }
    }

}
