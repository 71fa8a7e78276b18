/*
 * Declares the app's Room database: its entities at schema version 1 without schema export, and
 * one abstract getter per DAO. Room's builder loads OffTimeDatabase_Impl from this package to
 * supply the getters. The companion keeps one instance per process, so every caller shares the
 * same open database and the same DAOs.
 */
package com.oblatia.app.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.oblatia.app.data.dao.AppCategoryDao
import com.oblatia.app.data.dao.AppCategoryDefaultDao
import com.oblatia.app.data.dao.AppInfoDao
import com.oblatia.app.data.dao.AppInfoDefaultDao
import com.oblatia.app.data.dao.AppSessionDefaultDao
import com.oblatia.app.data.dao.AppSessionUserDao
import com.oblatia.app.data.dao.AppSettingsDao
import com.oblatia.app.data.dao.BackupSettingsDao
import com.oblatia.app.data.dao.DailyUsageDao
import com.oblatia.app.data.dao.GoalRewardPunishmentDefaultDao
import com.oblatia.app.data.dao.GoalRewardPunishmentUserDao
import com.oblatia.app.data.dao.RewardPunishmentMonthUserDao
import com.oblatia.app.data.dao.RewardPunishmentUserDao
import com.oblatia.app.data.dao.RewardPunishmentWeekUserDao
import com.oblatia.app.data.dao.SummaryUsageDao
import com.oblatia.app.data.dao.TimerSessionDefaultDao
import com.oblatia.app.data.dao.TimerSessionUserDao
import com.oblatia.app.data.dao.UserDao
import com.oblatia.app.data.entity.*

@Database(
    entities = [
        AppCategoryEntity::class, AppCategoryDefaultEntity::class, AppInfoEntity::class,
        AppSessionDefaultEntity::class, AppSessionUserEntity::class, AppSettingsEntity::class,
        BackupSettingsEntity::class, DailyUsageUserEntity::class, GoalRewardPunishmentDefaultEntity::class,
        GoalRewardPunishmentUserEntity::class, RewardPunishmentUserEntity::class,
        RewardPunishmentWeekUserEntity::class, RewardPunishmentMonthUserEntity::class,
        SummaryUsageUserEntity::class, SummaryUsageWeekUserEntity::class, SummaryUsageMonthUserEntity::class,
        TimerSessionUserEntity::class, UserEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * OffTimeDatabase_Impl fills in the abstract getters, building each DAO on first call and reusing
 * it afterwards.
 */
abstract class OffTimeDatabase : RoomDatabase() {
    abstract fun appCategoryDao(): AppCategoryDao
    abstract fun appCategoryDefaultDao(): AppCategoryDefaultDao
    abstract fun appInfoDao(): AppInfoDao
    abstract fun appInfoDefaultDao(): AppInfoDefaultDao
    abstract fun appSessionDefaultDao(): AppSessionDefaultDao
    abstract fun appSessionUserDao(): AppSessionUserDao
    abstract fun appSettingsDao(): AppSettingsDao
    abstract fun backupSettingsDao(): BackupSettingsDao
    abstract fun dailyUsageDao(): DailyUsageDao
    abstract fun goalRewardPunishmentDefaultDao(): GoalRewardPunishmentDefaultDao
    abstract fun goalRewardPunishmentUserDao(): GoalRewardPunishmentUserDao
    abstract fun rewardPunishmentUserDao(): RewardPunishmentUserDao
    abstract fun rewardPunishmentWeekUserDao(): RewardPunishmentWeekUserDao
    abstract fun rewardPunishmentMonthUserDao(): RewardPunishmentMonthUserDao
    abstract fun summaryUsageDao(): SummaryUsageDao
    abstract fun timerSessionDefaultDao(): TimerSessionDefaultDao
    abstract fun timerSessionUserDao(): TimerSessionUserDao
    abstract fun userDao(): UserDao

    companion object {
        /**
         * Volatile so that a thread taking the unlocked path of getDatabase sees the instance
         * another thread stored inside the lock.
         */
        @Volatile
        private var INSTANCE: OffTimeDatabase? = null

        /**
         * Double-checked locking: the null check inside synchronized stops two threads that both
         * saw null from each building a database. The second thread returns the instance the first
         * one stored.
         */
        fun getDatabase(context: Context): OffTimeDatabase =
            INSTANCE ?: synchronized(this) {
                // Using applicationContext keeps the singleton from holding on to the caller's
                // Activity or Service. Every later call ignores its context argument and returns
                // the stored instance.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, OffTimeDatabase::class.java, "offtime_database")
                    .build().also { INSTANCE = it }
            }
    }
}
