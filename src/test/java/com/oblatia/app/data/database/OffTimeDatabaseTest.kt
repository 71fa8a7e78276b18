/*
 * Exercises each DAO of an in-memory Room OffTimeDatabase, and the repositories built on it, by
 * writing rows and asserting what the queries return. JUnit creates a new instance for each test,
 * so each test gets its own database from the field initializer, and close() releases it
 * afterwards; tests therefore share no rows. Most tests run inside runBlocking, so suspend DAO
 * calls and Flow.first() can be called directly. The last test collects a Flow on another thread
 * to check that writes make it emit again.
 */
package com.oblatia.app.data.database

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.oblatia.app.data.entity.*
import com.oblatia.app.utils.DatabaseTestUtils
import app.data.repository.AppSettingsRepository
import app.data.repository.TimerSessionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Every DAO of the real OffTimeDatabase (in memory) through the first commit's DAO code. */
@RunWith(RobolectricTestRunner::class)
class OffTimeDatabaseTest {
    /**
     * A fresh in-memory database for each test instance. Nothing goes to disk, so closing it is
     * the only cleanup needed.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), OffTimeDatabase::class.java).build()

    /**
     * Runs after every test so that each instance's connection is released.
     */
    @After fun close() = db.close()

    @Test fun categoriesAndApps() = runBlocking {
        val cats = db.appCategoryDao()
        // The rows are inserted in reverse display order. The next assertion shows that getAll
        // sorts by displayOrder (1 before 2), not by insertion order.
        cats.updateCategories(listOf(AppCategoryEntity(name = "游戏", displayOrder = 2), AppCategoryEntity(name = "学习", displayOrder = 1, isLocked = true)))
        assertEquals(listOf("学习", "游戏"), cats.getAll().map { it.name })
        assertEquals(2, cats.count())
        // Under the same ordering, last() of observeAll's first emission is the display-order-2
        // category. This gives its generated id for the lookup.
        val game = cats.observeAll().first().last()
        assertEquals("游戏", cats.getCategoryById(game.id)?.name)
        cats.getAll().forEach { cats.deleteCategory(it.id) }
        assertEquals(listOf("学习"), cats.getAllCategories().map { it.name }) // locked rows stay

        val apps = db.appInfoDao()
        // Both apps start in category 1. Then a.b moves to category 7 and a.a is marked excluded;
        // the test checks only the flag, not setExcluded's third argument.
        apps.insert(AppInfoEntity("a.b", "B", categoryId = 1))
        apps.insertAll(listOf(AppInfoEntity("a.a", "A", categoryId = 1, isSystemApp = true)))
        apps.updateAppCategory("a.b", 7)
        apps.setExcluded("a.a", true, 5L)
        assertEquals(7, apps.findByPackage("a.b")?.categoryId)
        assertEquals(listOf("a.a"), apps.getExcludedApps().map { it.packageName })
        // Exclusion does not remove a.a from enabledApps: while both apps are enabled, the flow's
        // first emission lists A then B.
        assertEquals(listOf("A", "B"), apps.enabledApps.first().map { it.appName })
        // The copied entity keeps its key, so update rewrites the stored a.b row with isEnabled
        // false.
        apps.update(apps.findByPackageName("a.b")!!.copy(isEnabled = false))
        assertEquals(listOf("a.a"), apps.getEnabledAppsList().map { it.packageName })
        // getAll still returns the disabled app, ordered by package name even though a.b was
        // inserted first.
        assertEquals(listOf("a.a", "a.b"), apps.getAll().map { it.packageName })
        apps.deleteByPackage("a.a")
        assertEquals(1, apps.count())
        // The defaults table is separate, and nothing written above reaches it.
        assertEquals(0, db.appInfoDefaultDao().count())
    }

    @Test fun appSessions() = runBlocking {
        val dao = db.appSessionUserDao()
        // Two sessions on consecutive days. p runs from 1 000 to 10 000 on the first day; q runs
        // from 0 to 5 000 on the second.
        dao.insertTimeRecord(AppSessionUserEntity(catId = 1, pkgName = "p", date = "2024-05-01", startTime = 1_000, endTime = 10_000, durationSec = 9))
        dao.insertTimeRecords(listOf(AppSessionUserEntity(catId = 2, pkgName = "q", date = "2024-05-02", startTime = 0, endTime = 5_000, durationSec = 5)))
        assertEquals(2, dao.getSessionCount())
        // Distinct dates come back newest first.
        assertEquals(listOf("2024-05-02", "2024-05-01"), dao.getDistinctDates())
        val s = dao.findOverlappingSession("p", "2024-05-01", 14_000, 20_000)!! // 4 s gap counts
        // A start of 16 000 leaves a 6 s gap after p's end at 10 000 and finds nothing. The
        // accepted gap therefore lies between 4 s and 6 s.
        assertNull(dao.findOverlappingSession("p", "2024-05-01", 16_000, 20_000))
        dao.updateSessionTimes(s.id, 500, 12_000, 11, 99)
        // getSession finds the row by its new start time of 500, which proves the start was
        // rewritten.
        assertEquals(11, dao.getSession("p", "2024-05-01", 500)?.durationSec)
        dao.updateSessionEndAndTime(s.id, 13_000, 12, 100)
        // updateSessionEnd changes only end and duration. The final updateTime is still the 100
        // set by the previous call.
        dao.updateSessionEnd(s.id, 14_000, 13)
        val row = dao.getSessionsByCategoryAndDate(1, "2024-05-01").single()
        assertEquals(listOf(14_000L, 13L, 100L), listOf(row.endTime, row.durationSec.toLong(), row.updateTime))
        assertTrue(dao.hasSessionByCategoryAndDate(1, "2024-05-01"))
        // Rows dated before the argument are dropped: the first day's p goes, and the second day's
        // q stays.
        dao.deleteBefore("2024-05-02")
        assertEquals(listOf("q"), dao.getAll().map { it.pkgName })
        dao.deleteForPackage("q")
        assertEquals(0, dao.getSessionCount())

        val defaults = db.appSessionDefaultDao()
        defaults.insertAll(listOf(AppSessionDefaultEntity(3)))
        assertEquals(3, defaults.getAll().single().catId)
    }

    @Test fun dailyUsage() = runBlocking {
        val dao = db.dailyUsageDao()
        // From the assertions, the fields after id and date are category 1, hour, a second key (0
        // or 1) and seconds. Rows 1 and 2 use key 0; row 3 uses key 1.
        dao.insertUsage(DailyUsageUserEntity("1", "2024-05-01", 1, 8, 0, 600))
        dao.insertUsage(DailyUsageUserEntity("2", "2024-05-01", 1, 9, 0, 4000))
        dao.insertUsage(DailyUsageUserEntity("3", "2024-05-01", 1, 9, 1, 100))
        // 600 + 4000 = 4600. Row 3's 100 s is left out because the query asks for key 0.
        assertEquals(4600, dao.getTotalUsageSeconds(1, 0, "2024-05-01"))
        assertEquals(listOf(8 to 600, 9 to 4000), dao.getHourlyTotals(1, 0, "2024-05-01").map { it.hour to it.totalSeconds })
        // Only this date has a row over 3600 s (row 2's 4000).
        assertEquals(listOf("2024-05-01"), dao.getDatesWithLongUsage())
        dao.resetUsages() // drops only the rows over an hour
        // The ids are sorted because the query's row order is not what is being checked.
        assertEquals(listOf("1", "3"), dao.getUsageByDate("2024-05-01").map { it.id }.sorted())
        dao.deleteAllUsages()
        // After everything is deleted, the check returns false rather than null.
        assertEquals(false, dao.hasUsageForCategory(1, "2024-05-01"))
    }

    @Test fun goalsAndRewards() = runBlocking {
        val goals = db.goalRewardPunishmentUserDao()
        goals.insert(GoalRewardPunishmentUserEntity(1, dailyGoalMin = 30))
        // The copy keeps the category key, so update rewrites the row instead of adding one.
        // observeGoals then shows a single row with 45.
        goals.update(goals.getByCategoryId(1)!!.copy(dailyGoalMin = 45))
        assertEquals(45, goals.observeGoals().first().single().dailyGoalMin)
        goals.deleteByCategoryId(1)
        assertEquals(0, goals.count())

        val day = db.rewardPunishmentUserDao()
        day.insertOrUpdate(RewardPunishmentUserEntity("r", "2024-05-01", 1))
        day.updateRewardStatus(1, "2024-05-01", percent = 80, done = 1)
        day.updateRecord(1, "2024-05-01", 40, 0)
        val r = day.getRecord(1, "2024-05-01")!!
        // updateRewardStatus writes the reward pair and updateRecord writes the punish pair.
        // Neither call overwrites the other's columns.
        assertEquals(listOf(80, 1, 40, 0), listOf(r.rewardCompletionPercent, r.rewardDone, r.punishCompletionPercent, r.punishDone))

        val week = db.rewardPunishmentWeekUserDao()
        // update stores the row even though the table was empty, as the lookup by category and
        // week start proves.
        week.update(RewardPunishmentWeekUserEntity("w", "2024-04-29", "2024-05-05", 1, totalRewardCount = 3))
        assertEquals(3, week.getByCatAndWeek(1, "2024-04-29")?.totalRewardCount)
        week.deleteAll()
        val month = db.rewardPunishmentMonthUserDao()
        month.update(RewardPunishmentMonthUserEntity("m", "2024-05", 1, donePunishCount = 2))
        assertEquals(2, month.findByCategoryAndMonth(1, "2024-05")?.donePunishCount)
        month.deleteAll()
        // Both deleteAll calls cleared their tables.
        assertTrue(week.getAll().isEmpty() && month.getAll().isEmpty())
    }

    @Test fun summaries() = runBlocking {
        val dao = db.summaryUsageDao()
        // A 60-minute daily goal for category 1 is the base for the completion rate read below.
        db.goalRewardPunishmentUserDao().insert(GoalRewardPunishmentUserEntity(1, dailyGoalMin = 60))
        dao.insertUser(SummaryUsageUserEntity("d1", "2024-05-01", 1, 1800))
        dao.insertWeekUser(SummaryUsageWeekUserEntity("w1", "2024-04-29", 1, 600))
        dao.insertMonthUser(SummaryUsageMonthUserEntity("m1", "2024-05", 1, 60))
        val p = dao.getDailyUsagePeriodsWithCompletion(1).single()
        // 1800 s is 30 minutes, and 30 of the 60-minute goal gives a rate of 50.
        assertEquals(listOf("2024-05-01", 30, 50f), listOf(p.period, p.usageMinutes, p.completionRate))
        // The week row's 600 s reads as 10 minutes.
        assertEquals(10, dao.getWeeklyUsagePeriods(1).single().usageMinutes)
        assertEquals("2024-05", dao.getMonthUserById("m1")?.month)
        assertEquals(1, dao.getAllUsersFlow().first().size)
        dao.deleteUserById("2024-05-01")
        dao.deleteAllWeekUsers()
        assertTrue(dao.getAllDaily().isEmpty() && dao.getAllWeekly().isEmpty())
        // Only the daily and weekly rows were removed; the monthly row stays.
        assertEquals(1, dao.getAllMonthly().size)
    }

    @Test fun settingsUsersAndTimers() = runBlocking {
        db.appSettingsDao().updateSettings(AppSettingsEntity(widgetDisplayDays = 3))
        db.appSettingsDao().updateSettings(AppSettingsEntity(widgetDisplayDays = 5))
        // After two writes, getSettings returns the value from the second one.
        assertEquals(5, db.appSettingsDao().getSettings()?.widgetDisplayDays)

        val backup = db.backupSettingsDao()
        backup.save(BackupSettingsEntity(backupEnabled = true))
        backup.updateLastBackup("2024-05-01", "ok", null, 9L)
        // updateLastBackup fills the last-backup fields of the saved row, and the flow emits the
        // new result.
        assertEquals("ok", backup.getSettingsFlow().first()?.lastBackupResult)

        val users = db.userDao()
        users.insertUser(UserEntity("u1", phoneNumber = "138", isLoggedIn = true))
        assertTrue(users.existsByPhoneNumber("138"))
        users.updateUser(users.getUserByPhoneNumber("138")!!.copy(nickname = "小明"))
        // The copy keeps isLoggedIn true, so observeLoggedInUser emits the updated nickname.
        assertEquals("小明", users.observeLoggedInUser().first()?.nickname)

        val timers = db.timerSessionUserDao()
        // Start equals end, and findActive(1) returns this new row. insert returns its generated
        // id as a Long.
        val id = timers.insert(TimerSessionUserEntity(catId = 1, programName = "线下活动", date = "2024-05-01", startTime = 5, endTime = 5))
        timers.update(timers.findActive(1)!!.copy(endTime = 50, durationSec = 1))
        // The Long id from insert is compared after toInt with the Int id that findRecent returns.
        assertEquals(id.toInt(), timers.findRecent(1, "2024-05-01")?.id)
        timers.deleteBefore("2024-05-02")
        assertTrue(timers.getAll().isEmpty())

        val catDefaults = db.appCategoryDefaultDao()
        catDefaults.insertAllDependencies(listOf(AppCategoryDefaultEntity(name = "默认")))
        assertEquals(1, catDefaults.count())
        assertEquals("默认", catDefaults.observeAll().first().single().name)
    }

    @Test fun structureReportReturnsWithCategoryLists() = runBlocking {
        // A single default category, which the report below lists with id 1 and display order 0.
        db.appCategoryDefaultDao().insertAllDependencies(listOf(AppCategoryDefaultEntity(name = "默认")))
        val report = StringBuilder()
        // testDatabaseStructure appends a text report to the builder. The assertion looks for the
        // default-category table's count line and its one entry line.
        DatabaseTestUtils().testDatabaseStructure(db, report)
        assertTrue(report.contains("默认分类表 (AppCategory_Defaults): 1 条记录") && report.contains("- 默认 (ID: 1, 顺序: 0)"))
    }

    @Test fun timerRepositoryMergesAndFinishesSessions() = runBlocking {
        val repo = TimerSessionRepository(db.timerSessionDefaultDao(), db.timerSessionUserDao(), db.appCategoryDao())
        val first = repo.mergeOrCreateRecentSession(4)
        assertEquals(first.id, repo.mergeOrCreateRecentSession(4).id) // ended < 10 s ago: continued
        // Returns true and leaves a single row: duration 42, the offline flag 1, and the program
        // name the repository fills in.
        assertTrue(repo.finishSessionOnDay(4, 42))
        val row = db.timerSessionUserDao().getAll().single()
        assertEquals(listOf("线下活动", 42, 1), listOf(row.programName, row.durationSec, row.isOffline))
        // Category 5 has no session, so finishSession reports false.
        assertFalse(repo.finishSession(5, 1))
    }

    @Test fun settingsRepositoryKeepsPerCategorySwitches() = runBlocking {
        val repo = AppSettingsRepository(db.appSettingsDao())
        repo.setCategoryRewardPunishmentEnabled(2, false)
        repo.setWidgetDisplayDays(9)
        // Only category 2 was switched, so the map holds just that entry.
        assertEquals(mapOf(2 to false), repo.loadCategoryRewardPunishmentMap())
        assertEquals(9, repo.loadWidgetDisplayDays())
    }

    @Test fun flowsEmitAgainAfterWrites() = runBlocking {
        // An unlimited buffer means send in the collector never suspends while the test waits.
        val sizes = Channel<Int>(Channel.UNLIMITED)
        // Collecting on IO, not the runBlocking thread, lets the flow emit while the test is
        // blocked in receive.
        val job = launch(Dispatchers.IO) { db.appCategoryDao().observeAll().collect { sizes.send(it.size) } }
        // The first emission is the empty table. Each receive gives up after 5 s instead of
        // hanging.
        assertEquals(0, withTimeout(5_000) { sizes.receive() })
        db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(name = "新")))
        assertEquals(1, withTimeout(5_000) { sizes.receive() })
        // Without cancelling, runBlocking would wait forever for the endless collector.
        job.cancel()
    }
}
