/*
 * Builds one in-memory Room database per instance and the repositories on top of it. They all
 * share that database and one AppCategoryUtils, so anything a repository writes is visible through
 * every DAO. Properties initialize in declaration order, so db exists before any repository takes
 * a DAO from it.
 */
package app.data.repository

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.oblatia.app.data.database.OffTimeDatabase
import com.oblatia.app.service.AppInfoService
import com.oblatia.app.utils.AppCategoryUtils

/** In-memory database and the repositories as SwitchingProvider wires them. */
class RepoFixture {
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Main-thread queries are allowed because tests call DAOs directly from runBlocking on the
     * test thread.
     */
    val db: OffTimeDatabase = Room.inMemoryDatabaseBuilder(context, OffTimeDatabase::class.java).allowMainThreadQueries().build()
    val categoryUtils = AppCategoryUtils(db.appCategoryDao())
    val sessions = SessionRepository(db.appSessionDefaultDao(), db.appSessionUserDao(), db.appCategoryDao(), db.appInfoDao(), categoryUtils, context)
    val settings = AppSettingsRepository(db.appSettingsDao())
    val apps = AppRepository(
        db.appInfoDao(), db.appCategoryDao(), db.appInfoDefaultDao(), db.appCategoryDefaultDao(),
        db.goalRewardPunishmentUserDao(), AppInfoService(context, categoryUtils), settings, categoryUtils
    )
    val goals = GoalRepository(db.goalRewardPunishmentUserDao(), db.goalRewardPunishmentDefaultDao(), db.appCategoryDao())
    val timers = TimerSessionRepository(db.timerSessionDefaultDao(), db.timerSessionUserDao(), db.appCategoryDao())
}
