/*
 * Seeds rows through the fixture's DAOs, runs validation, repair or cleanup, and reads the rows
 * back. Issues come back as strings that these tests match by their Chinese prefixes, so changing
 * a message prefix breaks the checks.
 */
package com.oblatia.app.service

import app.data.repository.RepoFixture
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppSessionUserEntity
import com.oblatia.app.utils.DataCleanupManager
import com.oblatia.app.utils.UsageDataValidator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataRepairServiceTest {
    private val f = RepoFixture()
    private val db = f.db
    /**
     * The validator reads through five DAOs of the same database the tests write to, so rows
     * inserted in a test are visible to it without further setup.
     */
    private val validator = UsageDataValidator(db.appSessionUserDao(), db.summaryUsageDao(), db.dailyUsageDao(), db.appCategoryDao(), db.appInfoDao())

    @Test
    fun brokenDayIsReportedAndRepaired() = runBlocking {
        db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(name = "娱乐")))
        val dao = db.appSessionUserDao()
        val d = "2026-01-05"
        // The first session spans 60 s but stores 5 s, the second starts at 30 s inside it, and no
        // app info exists for com.x: together they give the three issues checked below.
        dao.insertTimeRecord(AppSessionUserEntity(catId = 1, pkgName = "com.x", date = d, startTime = 0, endTime = 60_000, durationSec = 5))
        dao.insertTimeRecord(AppSessionUserEntity(catId = 1, pkgName = "com.x", date = d, startTime = 30_000, endTime = 90_000, durationSec = 60))
        val before = validator.validateDate(d).issues
        assertTrue(before.any { it.startsWith("会话时长不一致") } && before.any { it.startsWith("会话重叠") } && before.any { it.startsWith("应用信息缺失") })
        val result = DataRepairService(validator, f.sessions).repairDate(d)
        assertEquals(listOf(1, 1), listOf(result.mergedSessions, result.createdApps))
        assertTrue(result.remainingIssues.isEmpty())
        // The merged session spans 0 to 90 000 ms, so it stores 90 s, not 5 + 60.
        assertEquals(90, dao.getSessionsByDate(d).single().durationSec)
    }

    @Test
    fun longSessionOverlapsEachLaterSessionItCovers() = runBlocking {
        val dao = db.appSessionUserDao()
        val d = "2026-01-05"
        listOf(0L to 100_000L, 10_000L to 20_000L, 50_000L to 60_000L).forEach { (start, end) ->
            dao.insertTimeRecord(AppSessionUserEntity(catId = 1, pkgName = "com.x", date = d, startTime = start, endTime = end, durationSec = ((end - start) / 1000).toInt()))
        }
        // The long session covers both short ones, which do not touch each other, so two overlaps
        // are expected; comparing only neighbours by start time would find one.
        assertEquals(2, validator.validateDate(d).issues.count { it.startsWith("会话重叠") })
    }

    @Test
    fun cleanupDropsOldAndSystemRows() = runBlocking {
        val today = f.sessions.dateFormat.format(java.util.Date())
        val dao = db.appSessionUserDao()
        dao.insertTimeRecord(AppSessionUserEntity(pkgName = "com.x", date = "2000-01-01"))
        dao.insertTimeRecord(AppSessionUserEntity(pkgName = "com.android.systemui", date = today))
        dao.insertTimeRecord(AppSessionUserEntity(pkgName = "com.x", date = today))
        f.timers.mergeOrCreateRecentSession(1)
        // Keeping 30 days removes the 2000-01-01 row and the com.android.systemui row; only the
        // recent com.x session and the just-created timer session may remain.
        DataCleanupManager(f.sessions, f.timers).performCleanup(30)
        assertEquals(listOf("com.x"), dao.getAllSessions().map { it.pkgName })
        assertEquals(1, f.timers.getAllSessions().size)
    }
}
