/*
 * One Room insertion adapter serves many tables. The kind fixed at construction selects both the
 * INSERT OR REPLACE statement from createQuery and the entity class and column order used by bind.
 * Room prepares the statement from createQuery, then calls bind for each entity before executing
 * it. For every kind, the values bind passes must therefore match that kind's placeholders in
 * number and order. bindValues is the shared binder, and EntityUpdateAdapter calls it too. Kinds
 * without a case, such as 10 or 22, make either method throw IllegalStateException.
 */
package app.data.impl;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.oblatia.app.data.entity.AppCategoryDefaultEntity;
import com.oblatia.app.data.entity.AppCategoryEntity;
import com.oblatia.app.data.entity.AppInfoEntity;
import com.oblatia.app.data.entity.AppSessionDefaultEntity;
import com.oblatia.app.data.entity.AppSessionUserEntity;
import com.oblatia.app.data.entity.AppSettingsEntity;
import com.oblatia.app.data.entity.BackupSettingsEntity;
import com.oblatia.app.data.entity.DailyUsageUserEntity;
import com.oblatia.app.data.entity.GoalRewardPunishmentDefaultEntity;
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity;
import com.oblatia.app.data.entity.RewardPunishmentMonthUserEntity;
import com.oblatia.app.data.entity.RewardPunishmentUserEntity;
import com.oblatia.app.data.entity.RewardPunishmentWeekUserEntity;
import com.oblatia.app.data.entity.TimerSessionUserEntity;
import com.oblatia.app.data.entity.UserEntity;

/**
 * Insert adapter of the app tables; the DAOs pick the table by kind (7 AppCategory_Users ... 23 user_accounts).
 * Rows with the same key are replaced.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Fixed at construction, so one adapter instance produces the same SQL and binds the same
     * entity class every time.
     */
    public final int kind;

    /**
     * Only the database reaches Room. kind is not checked here, so an unsupported value such as 10
     * fails later, at the first createQuery or bind.
     */
    public EntityInsertAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kind numbers belong to this class alone. Here 7 is AppCategory_Users, but in
        // EntityUpdateAdapter 7 is goals_reward_punishment_users; 21 is timer_sessions_users in
        // both.
        switch (this.kind) {
            case 7:
                // nullif(?, 0) turns an id of 0 into NULL, so when id is an integer primary key
                // SQLite assigns a new rowid. An id of 5 is stored as 5 and replaces a conflicting
                // row. Kinds 7, 8, 12 and 21 do this; the other id columns store 0 as given.
                return "INSERT OR REPLACE INTO `AppCategory_Users` (`id`,`name`,`displayOrder`,`isDefault`,`isLocked`,`targetType`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `AppCategory_Defaults` (`id`,`name`,`displayOrder`,`isDefault`,`isLocked`,`targetType`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 9:
                // This table has no id column; all 12 columns take their values as bound, in the
                // same order as case 9 of bind.
                return "INSERT OR REPLACE INTO `app_info_Users` (`packageName`,`appName`,`versionName`,`versionCode`,`isSystemApp`,`categoryId`,`firstInstallTime`,`lastUpdateTime`,`isEnabled`,`isExcluded`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                // The defaults session table has no id column, so its eight values start with
                // catId, unlike kind 12 below.
                return "INSERT OR REPLACE INTO `app_sessions_defaults` (`catId`,`pkgName`,`date`,`startTime`,`endTime`,`durationSec`,`isOffline`,`updateTime`) VALUES (?,?,?,?,?,?,?,?)";
            case 12:
                return "INSERT OR REPLACE INTO `app_sessions_users` (`id`,`catId`,`pkgName`,`date`,`startTime`,`endTime`,`durationSec`,`isOffline`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 13:
                return "INSERT OR REPLACE INTO `app_settings` (`id`,`defaultCategoryId`,`categoryRewardPunishmentEnabled`,`widgetDisplayDays`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
            case 14:
                return "INSERT OR REPLACE INTO `backup_settings` (`id`,`backupEnabled`,`backupTimeHour`,`backupTimeMinute`,`lastBackupDate`,`totalBackupsCount`,`lastBackupResult`,`lastBackupError`,`wifiOnlyBackup`,`autoDeleteOldBackups`,`maxBackupDays`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 15:
                // Unlike the user session tables, daily_usage_user binds id directly, so an id of
                // 0 is stored, or replaces a conflicting row, as 0.
                return "INSERT OR REPLACE INTO `daily_usage_user` (`id`,`date`,`catId`,`slotIndex`,`isOffline`,`durationSec`,`updateTime`) VALUES (?,?,?,?,?,?,?)";
            case 16:
                return "INSERT OR REPLACE INTO `goals_reward_punishment_defaults` (`catId`,`dailyGoalMin`,`goalTimeUnit`,`conditionType`,`rewardText`,`rewardNumber`,`rewardUnit`,`rewardTimeUnit`,`punishText`,`punishNumber`,`punishUnit`,`punishTimeUnit`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 17:
                // Same thirteen columns as kind 16; only the table name differs.
                return "INSERT OR REPLACE INTO `goals_reward_punishment_users` (`catId`,`dailyGoalMin`,`goalTimeUnit`,`conditionType`,`rewardText`,`rewardNumber`,`rewardUnit`,`rewardTimeUnit`,`punishText`,`punishNumber`,`punishUnit`,`punishTimeUnit`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 18:
                return "INSERT OR REPLACE INTO `reward_punishment_month_user` (`id`,`yearMonth`,`catId`,`totalRewardCount`,`totalPunishCount`,`doneRewardCount`,`donePunishCount`,`updateTime`) VALUES (?,?,?,?,?,?,?,?)";
            case 19:
                return "INSERT OR REPLACE INTO `reward_punishment_user` (`id`,`date`,`catId`,`isGoalMet`,`rewardDone`,`punishDone`,`rewardCompletionPercent`,`punishCompletionPercent`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 20:
                return "INSERT OR REPLACE INTO `reward_punishment_week_user` (`id`,`weekStart`,`weekEnd`,`catId`,`totalRewardCount`,`totalPunishCount`,`doneRewardCount`,`donePunishCount`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 21:
                return "INSERT OR REPLACE INTO `timer_sessions_users` (`id`,`catId`,`programName`,`date`,`startTime`,`endTime`,`durationSec`,`isOffline`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 23:
                // 19 placeholders, matched by the 19 values of case 23 in bind; these column names
                // use snake_case, unlike the other tables here.
                return "INSERT OR REPLACE INTO `user_accounts` (`user_id`,`phone_number`,`password_hash`,`nickname`,`avatar`,`is_logged_in`,`last_login_time`,`register_time`,`server_user_id`,`is_data_sync_enabled`,`is_premium`,`trial_start_time`,`subscription_status`,`payment_time`,`payment_amount`,`alipay_user_id`,`email`,`google_id`,`subscription_expiry_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Kinds without a table, such as 10 or 22, fail here instead of producing an empty
                // statement.
                throw new IllegalStateException("no table for kind " + this.kind);
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Room calls this once per entity after preparing the SQL from createQuery, so each case
        // must pass as many values as its statement has placeholders, in the same column order.
        switch (this.kind) {
            case 7: {
                // The cast throws ClassCastException before anything is bound if the entity is not
                // the class this kind expects.
                AppCategoryEntity e = (AppCategoryEntity) entity;
                // Eight values for the eight columns of kind 7; a zero from getId reaches nullif
                // in the SQL unchanged.
                bindValues(statement, e.getId(), e.getName(), e.getDisplayOrder(), e.isDefault(), e.isLocked(), e.getTargetType(), e.getCreatedAt(), e.getUpdatedAt());
                return;
            }
            case 8: {
                AppCategoryDefaultEntity e = (AppCategoryDefaultEntity) entity;
                bindValues(statement, e.getId(), e.getName(), e.getDisplayOrder(), e.isDefault(), e.isLocked(), e.getTargetType(), e.getCreatedAt(), e.getUpdatedAt());
                return;
            }
            case 9: {
                AppInfoEntity e = (AppInfoEntity) entity;
                // Twelve values starting with packageName, matching the app_info_Users column
                // list.
                bindValues(statement, e.getPackageName(), e.getAppName(), e.getVersionName(), e.getVersionCode(), e.isSystemApp(), e.getCategoryId(), e.getFirstInstallTime(), e.getLastUpdateTime(), e.isEnabled(), e.isExcluded(), e.getCreatedAt(), e.getUpdatedAt());
                return;
            }
            case 11: {
                AppSessionDefaultEntity e = (AppSessionDefaultEntity) entity;
                bindValues(statement, e.getCatId(), e.getPkgName(), e.getDate(), e.getStartTime(), e.getEndTime(), e.getDurationSec(), e.isOffline(), e.getUpdateTime());
                return;
            }
            case 12: {
                AppSessionUserEntity e = (AppSessionUserEntity) entity;
                bindValues(statement, e.getId(), e.getCatId(), e.getPkgName(), e.getDate(), e.getStartTime(), e.getEndTime(), e.getDurationSec(), e.isOffline(), e.getUpdateTime());
                return;
            }
            case 13: {
                AppSettingsEntity e = (AppSettingsEntity) entity;
                bindValues(statement, e.getId(), e.getDefaultCategoryId(), e.getCategoryRewardPunishmentEnabled(), e.getWidgetDisplayDays(), e.getCreatedAt(), e.getUpdatedAt());
                return;
            }
            case 14: {
                BackupSettingsEntity e = (BackupSettingsEntity) entity;
                // Thirteen values in backup_settings column order; Boolean getters bind as 0 or 1
                // through bindValues.
                bindValues(statement, e.getId(), e.getBackupEnabled(), e.getBackupHour(), e.getBackupMinute(), e.getLastBackupDate(), e.getTotalBackupsCount(), e.getLastBackupResult(), e.getLastBackupError(), e.getWifiOnlyBackup(), e.getAutoDeleteOldBackups(), e.getMaxBackupDays(), e.getCreatedAt(), e.getUpdatedAt());
                return;
            }
            case 15: {
                DailyUsageUserEntity e = (DailyUsageUserEntity) entity;
                bindValues(statement, e.getId(), e.getDate(), e.getCatId(), e.getSlotIndex(), e.isOffline(), e.getDurationSec(), e.getUpdateTime());
                return;
            }
            case 16: {
                GoalRewardPunishmentDefaultEntity e = (GoalRewardPunishmentDefaultEntity) entity;
                bindValues(statement, e.getCatId(), e.getDailyGoalMin(), e.getGoalTimeUnit(), e.getConditionType(), e.getRewardText(), e.getRewardNumber(), e.getRewardUnit(), e.getRewardTimeUnit(), e.getPunishText(), e.getPunishNumber(), e.getPunishUnit(), e.getPunishTimeUnit(), e.getUpdateTime());
                return;
            }
            case 17: {
                GoalRewardPunishmentUserEntity e = (GoalRewardPunishmentUserEntity) entity;
                bindValues(statement, e.getCatId(), e.getDailyGoalMin(), e.getGoalTimeUnit(), e.getConditionType(), e.getRewardText(), e.getRewardNumber(), e.getRewardUnit(), e.getRewardTimeUnit(), e.getPunishText(), e.getPunishNumber(), e.getPunishUnit(), e.getPunishTimeUnit(), e.getUpdatedAt());
                return;
            }
            case 18: {
                RewardPunishmentMonthUserEntity e = (RewardPunishmentMonthUserEntity) entity;
                bindValues(statement, e.getId(), e.getYearMonth(), e.getCatId(), e.getTotalRewardCount(), e.getTotalPunishCount(), e.getDoneRewardCount(), e.getDonePunishCount(), e.getUpdateTime());
                return;
            }
            case 19: {
                RewardPunishmentUserEntity e = (RewardPunishmentUserEntity) entity;
                bindValues(statement, e.getId(), e.getDate(), e.getCatId(), e.isGoalMet(), e.getRewardDone(), e.getPunishDone(), e.getRewardCompletionPercent(), e.getPunishCompletionPercent(), e.getUpdateTime());
                return;
            }
            case 20: {
                RewardPunishmentWeekUserEntity e = (RewardPunishmentWeekUserEntity) entity;
                bindValues(statement, e.getId(), e.getWeekStart(), e.getWeekEnd(), e.getCatId(), e.getTotalRewardCount(), e.getTotalPunishCount(), e.getDoneRewardCount(), e.getDonePunishCount(), e.getUpdateTime());
                return;
            }
            case 21: {
                TimerSessionUserEntity e = (TimerSessionUserEntity) entity;
                // Nine values; the SQL turns an id of 0 into NULL, not this code.
                bindValues(statement, e.getId(), e.getCatId(), e.getProgramName(), e.getDate(), e.getStartTime(), e.getEndTime(), e.getDurationSec(), e.isOffline(), e.getUpdateTime());
                return;
            }
            case 23: {
                UserEntity e = (UserEntity) entity;
                // Nineteen values in user_accounts column order; any null getter result binds as
                // NULL.
                bindValues(statement, e.getUserId(), e.getPhoneNumber(), e.getPasswordHash(), e.getNickname(), e.getAvatar(), e.isLoggedIn(), e.getLastLoginTime(), e.getRegisterTime(), e.getServerUserId(), e.isDataSyncEnabled(), e.isPremium(), e.getTrialStartTime(), e.getSubscriptionStatus(), e.getPaymentTime(), e.getPaymentAmount(), e.getAlipayUserId(), e.getEmail(), e.getGoogleId(), e.getSubscriptionExpiryTime());
                return;
            }
            default:
                // Same fallback as createQuery, so a bad kind fails in whichever method Room calls
                // first.
                throw new IllegalStateException("no table for kind " + this.kind);
        }
    }

    /** Binds the values to placeholders 1..n; booleans as 0/1, null as NULL. */
    static void bindValues(SupportSQLiteStatement statement, Object... values) {
        // SQLite placeholders are numbered from 1, so value i binds to index i + 1; three values
        // bind to 1, 2 and 3.
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            // null is tested first, so a null Boolean or Number binds as NULL, not 0.
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof String) {
                statement.bindString(i + 1, (String) value);
            } else if (value instanceof Boolean) {
                statement.bindLong(i + 1, ((Boolean) value) ? 1L : 0L);
            } else {
                // Each remaining value is cast to Number and bound through longValue. Integer 5
                // binds as 5 and a Double 2.5 as 2; a value of another type, such as a byte array,
                // throws ClassCastException.
                statement.bindLong(i + 1, ((Number) value).longValue());
            }
        }
    }
}
