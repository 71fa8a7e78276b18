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
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.AppServer
import java.nio.file.Paths
import java.util.Date

/** Backup to and restore from the stand-in server started in-process. */
@RunWith(RobolectricTestRunner::class)
class BackupManagerTest {
    private val server = AppServer(0, Paths.get("stubs/server/update.json")).apply { start() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, OffTimeDatabase::class.java).allowMainThreadQueries().build()
    private val api = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
        .build().create(UserApiService::class.java)
    private val repo = UserRepository(db.userDao(), api, context, null)
    private val manager = BackupManager(context, db.backupSettingsDao(), db.appSessionUserDao(), db.timerSessionUserDao(),
        db.appCategoryDao(), db.goalRewardPunishmentUserDao(), api, repo)
    private val today = BackupManager.dateFormat.format(Date())

    @After fun tearDown() { server.stop(); db.close() }

    @Test fun backupThenRestoreOfTheDayRoundTrips() = runBlocking {
        repo.registerWithoutSms("13800000004", "pw")
        val sessions = db.appSessionUserDao()
        sessions.insertTimeRecords(listOf(
            AppSessionUserEntity(catId = 1, pkgName = "com.a", date = today, startTime = 1000, endTime = 61000, durationSec = 60),
            AppSessionUserEntity(catId = 2, pkgName = "com.b", date = today, startTime = 5000, endTime = 6000, durationSec = 1)))
        db.timerSessionUserDao().insert(TimerSessionUserEntity(catId = 1, programName = "读书", date = today, startTime = 7, endTime = 9, durationSec = 2))
        val before = sessions.getSessionsByDate(today).map { it.copy(id = 0) }

        assertEquals(3, manager.createBackup().getOrThrow().totalRecords)
        assertEquals(today, db.backupSettingsDao().getSettings()!!.lastBackupDate)
        assertEquals(1, manager.getBackupInfo()!!.totalBackups)

        sessions.deleteSessionsByDate("9999-12-31")
        db.timerSessionUserDao().deleteBefore("9999-12-31")
        assertEquals(3, manager.restoreBackup(today, null, null).getOrThrow().totalRecords)
        assertEquals(before, sessions.getSessionsByDate(today).map { it.copy(id = 0) })
        assertEquals("读书", db.timerSessionUserDao().getAll().single().programName)
        assertEquals(0, manager.restoreBackup(today, null, null).getOrThrow().totalRecords)
    }

    @Test fun backupAndRestoreFailWithoutLoginOrBackup() = runBlocking {
        assertFalse(manager.createBackup().getOrThrow().success)
        repo.registerWithoutSms("13800000005", "pw")
        assertFalse(manager.restoreBackup("2000-01-01", null, null).getOrThrow().success)
    }
}
