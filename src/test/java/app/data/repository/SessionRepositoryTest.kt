/*
 * Checks SessionRepository on a fresh in-memory database. The tests cover saving one session by
 * start and end time, with the app and category rows it creates; the sessions it drops; splitting
 * at midnight; reading intervals from the shadow UsageStatsManager; and the query, close and
 * cleanup calls. Times come from at(), which builds local wall-clock instants within one fixed
 * month, so expected dates and durations follow from plain arithmetic.
 */
package app.data.repository

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.oblatia.app.data.entity.AppSessionUserEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SessionRepositoryTest {
    private val f = RepoFixture()
    private val repo = f.sessions

    /**
     * Calendar months count from 0. Clearing the milliseconds keeps differences in whole seconds:
     * at(5, 10, 0) to at(5, 10, 5) is 300_000 ms.
     */
    private fun at(day: Int, h: Int, m: Int, s: Int = 0) =
        Calendar.getInstance().apply { set(2026, 0, day, h, m, s); set(Calendar.MILLISECOND, 0) }.timeInMillis

    @Test
    fun unknownPackageGetsAppAndCategoryAndSession() = runBlocking {
        // Neither the app nor any category is seeded, so both rows come from this save. 10:00 to
        // 10:05 gives 300 s.
        repo.saveAppSession("com.example.study.words", at(5, 10, 0), at(5, 10, 5))
        val app = f.db.appInfoDao().findByPackage("com.example.study.words")!!
        assertEquals("学习", f.db.appCategoryDao().getCategoryById(app.categoryId)!!.name)
        val saved = repo.loadSessions("2026-01-05").single()
        assertEquals(app.categoryId, saved.catId)
        assertEquals(300, saved.durationSec)
    }

    @Test
    fun keywordInsideAPackageWordDoesNotPickTheCategory() = runBlocking {
        // The package is installed with a label so the repository can read it. Even so, the
        // expected category is 娱乐.
        shadowOf(f.context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.facebook.orca"
            applicationInfo = ApplicationInfo().apply { packageName = "com.facebook.orca"; nonLocalizedLabel = "Messenger" }
        })
        repo.saveAppSession("com.facebook.orca", at(5, 10, 0), at(5, 10, 5))
        val app = f.db.appInfoDao().findByPackage("com.facebook.orca")!!
        assertEquals("娱乐", f.db.appCategoryDao().getCategoryById(app.categoryId)!!.name)
    }

    @Test
    fun filteredAndShortSessionsAreDropped() = runBlocking {
        // The launcher package's five minutes and the one-second session both leave no row.
        repo.saveAppSession("com.android.launcher3", at(5, 10, 0), at(5, 10, 5))
        repo.saveAppSession("com.example.video", at(5, 11, 0), at(5, 11, 0, 1))
        assertTrue(repo.getAllSessions().isEmpty())
    }

    @Test
    fun sessionOverMidnightIsSplitPerDay() = runBlocking {
        // 23:59:00 to 00:01:00 gives two rows. The first day's piece stops at 23:59:59 for 59 s,
        // the next day's runs from midnight for 60 s, 119 s in all.
        repo.saveAppSession("com.example.video", at(5, 23, 59), at(6, 0, 1))
        val rows = repo.getAllSessions().sortedBy { it.startTime }
        assertEquals(listOf("2026-01-05", "2026-01-06"), rows.map { it.date })
        assertEquals(listOf(59, 60), rows.map { it.durationSec })
    }

    @Test
    fun syncReadsForegroundIntervalsFromUsageStats() = runBlocking {
        val usm = shadowOf(f.context.getSystemService(UsageStatsManager::class.java))
        // A resume at 9:00 and a pause at 9:10 for one package make a single foreground interval
        // of 600 s. It lies inside the 00:00 to 23:00 window queried.
        for ((type, t) in listOf(UsageEvents.Event.ACTIVITY_RESUMED to at(5, 9, 0), UsageEvents.Event.ACTIVITY_PAUSED to at(5, 9, 10)))
            usm.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage("com.example.game").setTimeStamp(t).setEventType(type).build())
        assertEquals(1, repo.syncUsageFromSystem(at(5, 0, 0), at(5, 23, 0)))
        assertEquals(600, repo.getAllSessions().single().durationSec)
    }

    @Test
    fun queriesCloseAndCleanup() = runBlocking {
        val today = repo.dateFormat.format(java.util.Date())
        val dao = f.db.appSessionUserDao()
        // Two rows are dated today, one of them under a launcher package name. A third on an old
        // date is the one cleanOldSessions(30) removes.
        dao.insertTimeRecord(AppSessionUserEntity(catId = 1, pkgName = "a", date = today, startTime = 1000, endTime = 1000))
        dao.insertTimeRecord(AppSessionUserEntity(catId = 1, pkgName = "com.miui.home", date = today))
        dao.insertTimeRecord(AppSessionUserEntity(catId = 1, pkgName = "a", date = "2000-01-01"))
        assertEquals(2, repo.getTodaySessions().size)
        assertEquals(listOf("2000-01-01"), repo.getSessionsByUserAndDate("a", "2000-01-01").map { it.date })
        val id = repo.getSessionsByUserAndDate("a", today).single().id
        repo.closeSession(id, 90)
        // closeSession sets endTime to startTime plus the seconds given: 1000 + 90 × 1000 = 91000
        // ms.
        assertEquals(91000L, dao.getAllSessions().first { it.id == id }.endTime)
        repo.cleanOldSessions(30)
        repo.clearSystemAppSessions()
        // Age cleanup takes the old-date row and system cleanup takes the launcher row, leaving
        // only the closed one.
        assertEquals(listOf(id), repo.getAllSessions().map { it.id })
        repo.deleteSession(id)
        assertTrue(repo.getAllSessions().isEmpty())
    }
}
