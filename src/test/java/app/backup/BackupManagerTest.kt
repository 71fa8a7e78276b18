/*
 * Robolectric tests that run BackupManager and SettingsViewModel against a local AppServer, an
 * in-memory Room database and a Retrofit client pointed at that server. Each test gets fresh
 * instances from the property initializers, and tearDown stops the server and closes the database.
 * One test registers a user, stores yesterday's sessions, backs them up, clears them and restores
 * them. The other checks the error text shown when a backup or restore is refused.
 */
package app.backup

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.repository.UserRepository
import com.oblatia.app.data.database.OffTimeDatabase
import com.oblatia.app.data.entity.AppSessionUserEntity
import com.oblatia.app.data.entity.TimerSessionUserEntity
import com.oblatia.app.data.network.UserApiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import com.oblatia.app.ui.viewmodel.SettingsViewModel
import com.oblatia.app.ui.viewmodel.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.AppServer
import java.nio.file.Paths
import java.util.Calendar

/** Backup to and restore from the stand-in server started in-process. */
@RunWith(RobolectricTestRunner::class)
class BackupManagerTest {
    private val server = AppServer(0, Paths.get("stubs/server/update.json")).apply { start() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * allowMainThreadQueries lets DAO calls made on the test thread reach the database.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, OffTimeDatabase::class.java).allowMainThreadQueries().build()
    private val api = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
        .build().create(UserApiService::class.java)
    /**
     * repo and manager share one api and one database, so a user registered through repo is the
     * one the backup runs for.
     */
    private val repo = UserRepository(db.userDao(), api, context, null)
    private val manager = BackupManager(context, db.backupSettingsDao(), db.appSessionUserDao(), db.timerSessionUserDao(),
        db.appCategoryDao(), db.goalRewardPunishmentUserDao(), api, repo)
    /**
     * Formatted with BackupManager's own dateFormat, so this string matches the dates the manager
     * stores and looks up.
     */
    private val yesterday = BackupManager.dateFormat.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time)

    @After fun tearDown() { server.stop(); db.close() }

    /** A backup covers yesterday, the day a restore without a date brings back. */
    @Test fun backupThenRestoreOfYesterdayRoundTrips() = runBlocking {
        // Registration comes first because the second test shows that a backup without a signed-in
        // user is refused.
        repo.registerWithoutSms("13800000004", "pw")
        val sessions = db.appSessionUserDao()
        // Two app sessions and one timer session are stored for yesterday, three records in all,
        // which the backup count below must match.
        sessions.insertTimeRecords(listOf(
            AppSessionUserEntity(catId = 1, pkgName = "com.a", date = yesterday, startTime = 1000, endTime = 61000, durationSec = 60),
            AppSessionUserEntity(catId = 2, pkgName = "com.b", date = yesterday, startTime = 5000, endTime = 6000, durationSec = 1)))
        db.timerSessionUserDao().insert(TimerSessionUserEntity(catId = 1, programName = "读书", date = yesterday, startTime = 7, endTime = 9, durationSec = 2))
        // Ids are zeroed so that the comparison after restore ignores the row ids the database
        // assigns again.
        val before = sessions.getSessionsByDate(yesterday).map { it.copy(id = 0) }

        assertEquals(3, manager.createBackup().getOrThrow().totalRecords)
        // A successful backup records yesterday as the last backed-up date and counts one backup.
        assertEquals(yesterday, db.backupSettingsDao().getSettings()!!.lastBackupDate)
        assertEquals(1, manager.getBackupInfo()!!.totalBackups)

        // The stored sessions are cleared so that the rows checked next have to come back through
        // restore.
        sessions.deleteSessionsByDate("9999-12-31")
        db.timerSessionUserDao().deleteBefore("9999-12-31")
        // A null date restores yesterday, bringing back all three records.
        assertEquals(3, manager.restoreBackup(null, null, null).getOrThrow().totalRecords)
        assertEquals(before, sessions.getSessionsByDate(yesterday).map { it.copy(id = 0) })
        assertEquals("读书", db.timerSessionUserDao().getAll().single().programName)
        // Restoring the same date again, this time by name, reports zero records because the rows
        // are already back.
        assertEquals(0, manager.restoreBackup(yesterday, null, null).getOrThrow().totalRecords)
    }

    /** Settings' buttons: a refused backup or restore shows why, not success. */
    @Test fun refusedBackupAndRestoreShowTheirMessages() {
        val vm = SettingsViewModel(repo, SubscriptionManager(context, repo), db.backupSettingsDao(), manager)
        // Runs one button action, waits until loadingState turns false, and returns the error text
        // the UI state then holds.
        fun run(task: () -> Unit): String? {
            task()
            waitFor { !vm.loadingState.value }
            return vm.uiState.value.error
        }
        // No user is registered yet, so the backup is refused with the not-logged-in message.
        assertEquals("备份失败: 未登录，无法备份", run { vm.createBackup() })
        runBlocking { repo.registerWithoutSms("13800000005", "pw") }
        // The user is signed in but has no backup for yesterday, so the restore message names that
        // date.
        assertEquals("数据恢复失败: 该日期没有备份: $yesterday", run { vm.restoreData() })
    }
}
