/*
 * Supplies the concrete database that OffTimeDatabase's builder loads. When the file is first
 * created, the open-helper delegate runs every statement in CREATE_TABLES and records
 * IDENTITY_HASH. On each open it binds the connection, starts the invalidation tracker and runs
 * the builder's callbacks. TABLES is shared by table dropping, clearAllTables and the tracker, so
 * a new table needs an entry both there and in CREATE_TABLES. Each DAO getter builds its
 * implementation from app.data.impl on first call and returns that same object afterwards.
 */
package com.oblatia.app.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.oblatia.app.data.dao.AppCategoryDao;
import com.oblatia.app.data.dao.AppCategoryDefaultDao;
import com.oblatia.app.data.dao.AppInfoDao;
import com.oblatia.app.data.dao.AppInfoDefaultDao;
import com.oblatia.app.data.dao.AppSessionDefaultDao;
import com.oblatia.app.data.dao.AppSessionUserDao;
import com.oblatia.app.data.dao.AppSettingsDao;
import com.oblatia.app.data.dao.BackupSettingsDao;
import com.oblatia.app.data.dao.DailyUsageDao;
import com.oblatia.app.data.dao.GoalRewardPunishmentDefaultDao;
import com.oblatia.app.data.dao.GoalRewardPunishmentUserDao;
import com.oblatia.app.data.dao.RewardPunishmentUserDao;
import com.oblatia.app.data.dao.RewardPunishmentWeekUserDao;
import com.oblatia.app.data.dao.RewardPunishmentMonthUserDao;
import com.oblatia.app.data.dao.SummaryUsageDao;
import com.oblatia.app.data.dao.TimerSessionDefaultDao;
import com.oblatia.app.data.dao.TimerSessionUserDao;
import com.oblatia.app.data.dao.UserDao;
import app.data.impl.AppCategoryDao_Impl;
import app.data.impl.AppCategoryDefaultDaoImpl;
import app.data.impl.AppInfoDaoImpl;
import app.data.impl.AppInfoDefaultDaoImpl;
import app.data.impl.AppSessionDefaultDaoImpl;
import app.data.impl.AppSessionUserDaoImpl;
import app.data.impl.AppSettingsDaoImpl;
import app.data.impl.BackupSettingsDao_Impl;
import app.data.impl.DailyUsageDaoImpl;
import app.data.impl.GoalRewardPunishmentDefaultDaoImpl;
import app.data.impl.GoalRewardPunishmentUserDaoImpl;
import app.data.impl.RewardPunishmentMonthUserDaoImpl;
import app.data.impl.RewardPunishmentUserDaoImpl;
import app.data.impl.RewardPunishmentWeekUserDao_Impl;
import app.data.impl.SummaryUsageDaoImpl;
import app.data.impl.TimerSessionDaoImpl;
import app.data.impl.UserDaoImpl;
import java.util.HashMap;

/**
 * The Room database of the app, as Room's databaseBuilder loads it: the schema of the 20 app tables
 * and the DAO implementations in app.data.impl.
 */
public final class OffTimeDatabase_Impl extends OffTimeDatabase {
    /**
     * RoomOpenHelper receives this as both the current and the legacy identity hash, and
     * createAllTables stores it in room_master_table. When an existing file opens, Room compares
     * the stored value with these two and refuses to open on a mismatch. Editing this string alone
     * therefore makes databases already on devices fail to open.
     */
    static final String IDENTITY_HASH = "offtime-schema-1";

    /**
     * Lists the tables this class owns. dropAllTables and clearAllTables walk it in this order,
     * and the invalidation tracker is given it as its table set. room_master_table is not in it,
     * so dropping or clearing keeps the stored identity hash.
     */
    static final String[] TABLES = {
        "AppCategory_Users",
        "AppCategory_Defaults",
        "app_info_Users",
        "app_info_defaults",
        "app_sessions_defaults",
        "app_sessions_users",
        "app_settings",
        "backup_settings",
        "daily_usage_user",
        "goals_reward_punishment_defaults",
        "goals_reward_punishment_users",
        "reward_punishment_user",
        "reward_punishment_week_user",
        "reward_punishment_month_user",
        "summary_usage_user",
        "summary_usage_week_user",
        "summary_usage_month_user",
        "timer_sessions_defaults",
        "timer_sessions_users",
        "user_accounts",
    };

    /**
     * These statements run in array order on first creation, and IF NOT EXISTS makes a repeated
     * run skip tables already present. Four tables use AUTOINCREMENT integer ids, so SQLite
     * assigns ids and does not reuse them. The usage, reward/punishment and summary tables use a
     * TEXT id that the caller must build. The goal tables and both session default tables are
     * keyed by catId alone, allowing at most one row per category. app_settings and
     * backup_settings take an explicit integer id. Flags are INTEGER columns, and only the three
     * last-backup columns and five user_accounts columns allow NULL.
     */
    static final String[] CREATE_TABLES = {
        "CREATE TABLE IF NOT EXISTS `AppCategory_Users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `targetType` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `AppCategory_Defaults` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `targetType` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `app_info_Users` (`packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `versionName` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `isSystemApp` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `firstInstallTime` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `isExcluded` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`packageName`))",
        "CREATE TABLE IF NOT EXISTS `app_info_defaults` (`packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `versionName` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `isSystemApp` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `firstInstallTime` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `isExcluded` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`packageName`))",
        "CREATE TABLE IF NOT EXISTS `app_sessions_defaults` (`catId` INTEGER NOT NULL, `pkgName` TEXT NOT NULL, `date` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `durationSec` INTEGER NOT NULL, `isOffline` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`catId`))",
        "CREATE TABLE IF NOT EXISTS `app_sessions_users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catId` INTEGER NOT NULL, `pkgName` TEXT NOT NULL, `date` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `durationSec` INTEGER NOT NULL, `isOffline` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `app_settings` (`id` INTEGER NOT NULL, `defaultCategoryId` INTEGER NOT NULL, `categoryRewardPunishmentEnabled` TEXT NOT NULL, `widgetDisplayDays` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `backup_settings` (`id` INTEGER NOT NULL, `backupEnabled` INTEGER NOT NULL, `backupTimeHour` INTEGER NOT NULL, `backupTimeMinute` INTEGER NOT NULL, `lastBackupDate` TEXT, `totalBackupsCount` INTEGER NOT NULL, `lastBackupResult` TEXT, `lastBackupError` TEXT, `wifiOnlyBackup` INTEGER NOT NULL, `autoDeleteOldBackups` INTEGER NOT NULL, `maxBackupDays` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `daily_usage_user` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `catId` INTEGER NOT NULL, `slotIndex` INTEGER NOT NULL, `isOffline` INTEGER NOT NULL, `durationSec` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `goals_reward_punishment_defaults` (`catId` INTEGER NOT NULL, `dailyGoalMin` INTEGER NOT NULL, `goalTimeUnit` TEXT NOT NULL, `conditionType` INTEGER NOT NULL, `rewardText` TEXT NOT NULL, `rewardNumber` INTEGER NOT NULL, `rewardUnit` TEXT NOT NULL, `rewardTimeUnit` TEXT NOT NULL, `punishText` TEXT NOT NULL, `punishNumber` INTEGER NOT NULL, `punishUnit` TEXT NOT NULL, `punishTimeUnit` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`catId`))",
        "CREATE TABLE IF NOT EXISTS `goals_reward_punishment_users` (`catId` INTEGER NOT NULL, `dailyGoalMin` INTEGER NOT NULL, `goalTimeUnit` TEXT NOT NULL, `conditionType` INTEGER NOT NULL, `rewardText` TEXT NOT NULL, `rewardNumber` INTEGER NOT NULL, `rewardUnit` TEXT NOT NULL, `rewardTimeUnit` TEXT NOT NULL, `punishText` TEXT NOT NULL, `punishNumber` INTEGER NOT NULL, `punishUnit` TEXT NOT NULL, `punishTimeUnit` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`catId`))",
        "CREATE TABLE IF NOT EXISTS `reward_punishment_user` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `catId` INTEGER NOT NULL, `isGoalMet` INTEGER NOT NULL, `rewardDone` INTEGER NOT NULL, `punishDone` INTEGER NOT NULL, `rewardCompletionPercent` INTEGER NOT NULL, `punishCompletionPercent` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `reward_punishment_week_user` (`id` TEXT NOT NULL, `weekStart` TEXT NOT NULL, `weekEnd` TEXT NOT NULL, `catId` INTEGER NOT NULL, `totalRewardCount` INTEGER NOT NULL, `totalPunishCount` INTEGER NOT NULL, `doneRewardCount` INTEGER NOT NULL, `donePunishCount` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `reward_punishment_month_user` (`id` TEXT NOT NULL, `yearMonth` TEXT NOT NULL, `catId` INTEGER NOT NULL, `totalRewardCount` INTEGER NOT NULL, `totalPunishCount` INTEGER NOT NULL, `doneRewardCount` INTEGER NOT NULL, `donePunishCount` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `summary_usage_user` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `catId` INTEGER NOT NULL, `totalSec` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `summary_usage_week_user` (`id` TEXT NOT NULL, `weekStartDate` TEXT NOT NULL, `catId` INTEGER NOT NULL, `avgDailySec` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `summary_usage_month_user` (`id` TEXT NOT NULL, `month` TEXT NOT NULL, `catId` INTEGER NOT NULL, `avgDailySec` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `timer_sessions_defaults` (`catId` INTEGER NOT NULL, `programName` TEXT NOT NULL, `date` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `durationSec` INTEGER NOT NULL, `isOffline` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`catId`))",
        "CREATE TABLE IF NOT EXISTS `timer_sessions_users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catId` INTEGER NOT NULL, `programName` TEXT NOT NULL, `date` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `durationSec` INTEGER NOT NULL, `isOffline` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `user_accounts` (`user_id` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `password_hash` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT, `is_logged_in` INTEGER NOT NULL, `last_login_time` INTEGER NOT NULL, `register_time` INTEGER NOT NULL, `server_user_id` TEXT, `is_data_sync_enabled` INTEGER NOT NULL, `is_premium` INTEGER NOT NULL, `trial_start_time` INTEGER NOT NULL, `subscription_status` TEXT NOT NULL, `payment_time` INTEGER NOT NULL, `payment_amount` INTEGER NOT NULL, `alipay_user_id` TEXT, `email` TEXT, `google_id` TEXT, `subscription_expiry_time` INTEGER NOT NULL, PRIMARY KEY(`user_id`))",
    };

    /**
     * Each DAO is cached in its own volatile field, so the unlocked fast path in its getter sees
     * either null or a fully constructed instance published by another thread. A field stays null
     * until its getter is first called.
     */
    private volatile AppCategoryDao _appCategoryDao;
    private volatile AppCategoryDefaultDao _appCategoryDefaultDao;
    private volatile AppInfoDao _appInfoDao;
    private volatile AppInfoDefaultDao _appInfoDefaultDao;
    private volatile AppSessionDefaultDao _appSessionDefaultDao;
    private volatile AppSessionUserDao _appSessionUserDao;
    private volatile AppSettingsDao _appSettingsDao;
    private volatile BackupSettingsDao _backupSettingsDao;
    private volatile DailyUsageDao _dailyUsageDao;
    private volatile GoalRewardPunishmentDefaultDao _goalRewardPunishmentDefaultDao;
    private volatile GoalRewardPunishmentUserDao _goalRewardPunishmentUserDao;
    private volatile RewardPunishmentUserDao _rewardPunishmentUserDao;
    private volatile RewardPunishmentWeekUserDao _rewardPunishmentWeekUserDao;
    private volatile RewardPunishmentMonthUserDao _rewardPunishmentMonthUserDao;
    private volatile SummaryUsageDao _summaryUsageDao;
    private volatile TimerSessionDefaultDao _timerSessionDefaultDao;
    private volatile TimerSessionUserDao _timerSessionUserDao;
    private volatile UserDao _userDao;

    /**
     * Room calls this once while initialising the database and keeps the returned helper. The
     * delegate below is what that helper runs when the file is created, opened or needs its tables
     * rebuilt.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the version the helper compares with the file's stored version to choose
        // between creating, opening and migrating. It matches version = 1 on OffTimeDatabase.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String sql : CREATE_TABLES) {
                    db.execSQL(sql);
                }
                // The hash row written here is what later opens read back and compare with
                // IDENTITY_HASH, so a freshly created file passes that check.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops each name in TABLES, using IF EXISTS so missing tables are skipped. When
                // Room rebuilds the schema, it follows a drop with createAllTables.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks is null when the builder registered none, hence the check. Each
                // registered callback sees the new database once, after its tables exist.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set first so that the tracker initialisation and the callbacks that
                // follow work on the connection just opened. The tracker is set up before the
                // builder's callbacks run.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Returns a passing result without reading db, so Room accepts the file's tables
                // as they stand after creation or migration.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // config.name is the file name given to databaseBuilder, which OffTimeDatabase sets to
        // offtime_database. The RoomOpenHelper callback wraps the delegate and performs the
        // version and identity checks.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH))
                .build();
        // The factory comes from the builder configuration; when none was set, Room's builder
        // supplies its framework SQLite factory.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema declares no shadow tables and no views. The
        // tracker knows only the names in TABLES, and an observer for any other name is rejected
        // when it registers.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, because the
        // deletes and VACUUM below block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction. If any delete throws, setTransactionSuccessful is
            // skipped and endTransaction rolls the work back, so no table is left cleared while
            // others keep their rows.
            beginTransaction();
            for (String table : TABLES) {
                // DELETE empties each table but keeps it, and SQLite keeps the AUTOINCREMENT
                // counter in sqlite_sequence. For example, if the last AppCategory_Users id was 12
                // before clearing, the next insert gets 13, not 1.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            // The finally block runs on both success and failure, so the transaction is ended
            // before the cleanup steps run.
            endTransaction();
            // A FULL WAL checkpoint copies logged pages into the main file so that the following
            // VACUUM can shrink it. The cursor is closed at once because only the side effect is
            // needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller had opened
            // an outer transaction that is still active on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation: once the field is set, the unlocked read returns it without
     * locking. Before that, callers take the lock on this database, and the re-check inside means
     * two racing threads share one AppCategoryDao_Impl instead of each building one.
     */
    @Override
    public AppCategoryDao appCategoryDao() {
        if (_appCategoryDao != null) {
            return _appCategoryDao;
        }
        synchronized (this) {
            if (_appCategoryDao == null) {
                _appCategoryDao = new AppCategoryDao_Impl(this);
            }
            return _appCategoryDao;
        }
    }

    /**
     * Backed by AppCategoryDefaultDaoImpl. Every getter locks on this same database object, so
     * first calls to different getters briefly wait on one another.
     */
    @Override
    public AppCategoryDefaultDao appCategoryDefaultDao() {
        if (_appCategoryDefaultDao != null) {
            return _appCategoryDefaultDao;
        }
        synchronized (this) {
            if (_appCategoryDefaultDao == null) {
                _appCategoryDefaultDao = new AppCategoryDefaultDaoImpl(this);
            }
            return _appCategoryDefaultDao;
        }
    }

    /**
     * Backed by AppInfoDaoImpl; the instance belongs to this database object and is reused for its
     * lifetime.
     */
    @Override
    public AppInfoDao appInfoDao() {
        if (_appInfoDao != null) {
            return _appInfoDao;
        }
        synchronized (this) {
            if (_appInfoDao == null) {
                _appInfoDao = new AppInfoDaoImpl(this);
            }
            return _appInfoDao;
        }
    }

    /**
     * Backed by AppInfoDefaultDaoImpl, constructed with this database passed in.
     */
    @Override
    public AppInfoDefaultDao appInfoDefaultDao() {
        if (_appInfoDefaultDao != null) {
            return _appInfoDefaultDao;
        }
        synchronized (this) {
            if (_appInfoDefaultDao == null) {
                _appInfoDefaultDao = new AppInfoDefaultDaoImpl(this);
            }
            return _appInfoDefaultDao;
        }
    }

    /**
     * Backed by AppSessionDefaultDaoImpl, built on the first call only.
     */
    @Override
    public AppSessionDefaultDao appSessionDefaultDao() {
        if (_appSessionDefaultDao != null) {
            return _appSessionDefaultDao;
        }
        synchronized (this) {
            if (_appSessionDefaultDao == null) {
                _appSessionDefaultDao = new AppSessionDefaultDaoImpl(this);
            }
            return _appSessionDefaultDao;
        }
    }

    /**
     * Backed by AppSessionUserDaoImpl; a second call returns the object built by the first.
     */
    @Override
    public AppSessionUserDao appSessionUserDao() {
        if (_appSessionUserDao != null) {
            return _appSessionUserDao;
        }
        synchronized (this) {
            if (_appSessionUserDao == null) {
                _appSessionUserDao = new AppSessionUserDaoImpl(this);
            }
            return _appSessionUserDao;
        }
    }

    /**
     * Backed by AppSettingsDaoImpl; AppSettingsDao's updateSettings and insert both run on this
     * one object.
     */
    @Override
    public AppSettingsDao appSettingsDao() {
        if (_appSettingsDao != null) {
            return _appSettingsDao;
        }
        synchronized (this) {
            if (_appSettingsDao == null) {
                _appSettingsDao = new AppSettingsDaoImpl(this);
            }
            return _appSettingsDao;
        }
    }

    /**
     * Backed by BackupSettingsDao_Impl; the save and upsertSettings aliases also run on this
     * object.
     */
    @Override
    public BackupSettingsDao backupSettingsDao() {
        if (_backupSettingsDao != null) {
            return _backupSettingsDao;
        }
        synchronized (this) {
            if (_backupSettingsDao == null) {
                _backupSettingsDao = new BackupSettingsDao_Impl(this);
            }
            return _backupSettingsDao;
        }
    }

    /**
     * Backed by DailyUsageDaoImpl; getTotalUsageSeconds and deleteAll reach it through their
     * forwarding bodies.
     */
    @Override
    public DailyUsageDao dailyUsageDao() {
        if (_dailyUsageDao != null) {
            return _dailyUsageDao;
        }
        synchronized (this) {
            if (_dailyUsageDao == null) {
                _dailyUsageDao = new DailyUsageDaoImpl(this);
            }
            return _dailyUsageDao;
        }
    }

    /**
     * Backed by GoalRewardPunishmentDefaultDaoImpl.
     */
    @Override
    public GoalRewardPunishmentDefaultDao goalRewardPunishmentDefaultDao() {
        if (_goalRewardPunishmentDefaultDao != null) {
            return _goalRewardPunishmentDefaultDao;
        }
        synchronized (this) {
            if (_goalRewardPunishmentDefaultDao == null) {
                _goalRewardPunishmentDefaultDao = new GoalRewardPunishmentDefaultDaoImpl(this);
            }
            return _goalRewardPunishmentDefaultDao;
        }
    }

    /**
     * Backed by GoalRewardPunishmentUserDaoImpl; its three by-category aliases all call this
     * instance's getByCategoryId.
     */
    @Override
    public GoalRewardPunishmentUserDao goalRewardPunishmentUserDao() {
        if (_goalRewardPunishmentUserDao != null) {
            return _goalRewardPunishmentUserDao;
        }
        synchronized (this) {
            if (_goalRewardPunishmentUserDao == null) {
                _goalRewardPunishmentUserDao = new GoalRewardPunishmentUserDaoImpl(this);
            }
            return _goalRewardPunishmentUserDao;
        }
    }

    /**
     * Backed by RewardPunishmentUserDaoImpl, which receives the reordered done and percent
     * arguments from the alias methods.
     */
    @Override
    public RewardPunishmentUserDao rewardPunishmentUserDao() {
        if (_rewardPunishmentUserDao != null) {
            return _rewardPunishmentUserDao;
        }
        synchronized (this) {
            if (_rewardPunishmentUserDao == null) {
                _rewardPunishmentUserDao = new RewardPunishmentUserDaoImpl(this);
            }
            return _rewardPunishmentUserDao;
        }
    }

    /**
     * Backed by RewardPunishmentWeekUserDao_Impl.
     */
    @Override
    public RewardPunishmentWeekUserDao rewardPunishmentWeekUserDao() {
        if (_rewardPunishmentWeekUserDao != null) {
            return _rewardPunishmentWeekUserDao;
        }
        synchronized (this) {
            if (_rewardPunishmentWeekUserDao == null) {
                _rewardPunishmentWeekUserDao = new RewardPunishmentWeekUserDao_Impl(this);
            }
            return _rewardPunishmentWeekUserDao;
        }
    }

    /**
     * Backed by RewardPunishmentMonthUserDaoImpl.
     */
    @Override
    public RewardPunishmentMonthUserDao rewardPunishmentMonthUserDao() {
        if (_rewardPunishmentMonthUserDao != null) {
            return _rewardPunishmentMonthUserDao;
        }
        synchronized (this) {
            if (_rewardPunishmentMonthUserDao == null) {
                _rewardPunishmentMonthUserDao = new RewardPunishmentMonthUserDaoImpl(this);
            }
            return _rewardPunishmentMonthUserDao;
        }
    }

    /**
     * Backed by SummaryUsageDaoImpl, which serves the daily, weekly and monthly summary queries
     * through one object.
     */
    @Override
    public SummaryUsageDao summaryUsageDao() {
        if (_summaryUsageDao != null) {
            return _summaryUsageDao;
        }
        synchronized (this) {
            if (_summaryUsageDao == null) {
                _summaryUsageDao = new SummaryUsageDaoImpl(this);
            }
            return _summaryUsageDao;
        }
    }

    /**
     * Built from TimerSessionDaoImpl, the same class that timerSessionUserDao uses. The two
     * getters keep separate fields, so callers get two distinct objects.
     */
    @Override
    public TimerSessionDefaultDao timerSessionDefaultDao() {
        if (_timerSessionDefaultDao != null) {
            return _timerSessionDefaultDao;
        }
        synchronized (this) {
            if (_timerSessionDefaultDao == null) {
                _timerSessionDefaultDao = new TimerSessionDaoImpl(this);
            }
            return _timerSessionDefaultDao;
        }
    }

    /**
     * A second TimerSessionDaoImpl, independent of the one timerSessionDefaultDao caches. Changes
     * to that class affect both getters.
     */
    @Override
    public TimerSessionUserDao timerSessionUserDao() {
        if (_timerSessionUserDao != null) {
            return _timerSessionUserDao;
        }
        synchronized (this) {
            if (_timerSessionUserDao == null) {
                _timerSessionUserDao = new TimerSessionDaoImpl(this);
            }
            return _timerSessionUserDao;
        }
    }

    /**
     * Backed by UserDaoImpl; the logged-in-user Flow and the one-shot reads share this instance.
     */
    @Override
    public UserDao userDao() {
        if (_userDao != null) {
            return _userDao;
        }
        synchronized (this) {
            if (_userDao == null) {
                _userDao = new UserDaoImpl(this);
            }
            return _userDao;
        }
    }
}
