/*
 * Drives the app's background services directly under Robolectric, against a RepoFixture's
 * database and repositories. It covers the usage collector turning usage events into sessions, the
 * unified update, aggregation into hourly, daily, weekly and monthly rows plus reward rows, the
 * screen-on receiver, and the offline timer. Services are built with Robolectric.buildService, and
 * their repository or DAO fields are assigned by hand before the methods under test are called.
 * Many tests then check both stored rows and the next entry in the shadow application's
 * started-service queue.
 */
package com.oblatia.app.service

import android.app.ActivityManager
import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.backup.DataUpdateManager
import app.data.repository.RepoFixture
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppInfoEntity
import com.oblatia.app.data.entity.AppSessionUserEntity
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import com.oblatia.app.data.entity.TimerSessionUserEntity
import com.oblatia.app.receiver.ScreenStateReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BackgroundServicesTest {
    /**
     * Supplies the context, database and repositories that each test wires into the services.
     */
    private val f = RepoFixture()
    private val app = f.context as Application

    /**
     * Local midnight a given number of days back, in ms; startOfDay(0) is today's midnight.
     */
    private fun startOfDay(daysAgo: Int) = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, -daysAgo)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Polls up to 200 times, first running pending main-looper work and then returning as soon as
     * check holds. On timeout it returns silently, and the assertion that follows reports the
     * failure.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun usageEventsBecomeSessionsPerAppAndDay() = runBlocking {
        val usm = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        val midnight = startOfDay(1)
        // The video use straddles midnight, from 10 minutes before it to 5 minutes after.
        usm.addEvent("com.example.video", midnight - 600_000, UsageEvents.Event.ACTIVITY_RESUMED)
        usm.addEvent("com.example.video", midnight + 300_000, UsageEvents.Event.ACTIVITY_PAUSED)
        usm.addEvent("com.example.study", midnight + 3_600_000, UsageEvents.Event.ACTIVITY_RESUMED)
        usm.addEvent("com.example.study", midnight + 4_200_000, UsageEvents.Event.ACTIVITY_PAUSED)
        // The last pull time is set three days back, earlier than every added event, so this pull
        // reads all four events.
        app.getSharedPreferences("usage_stats_collector", Context.MODE_PRIVATE).edit().putLong("last_pull_time", startOfDay(3)).apply()
        val service = Robolectric.buildService(UsageStatsCollectorService::class.java).get()
        // pullEvents uses whichever repository is assigned here.
        service.appSessionRepository = f.sessions

        service.pullEvents()

        val rows = f.sessions.getAllSessions().sortedBy { it.startTime }
        assertEquals(listOf("com.example.video", "com.example.video", "com.example.study"), rows.map { it.pkgName })
        // The part before midnight ends 1 ms short of it, so 599 999 ms truncates to 599. The part
        // after midnight is 300 s, and the study use is 600 s.
        assertEquals(listOf(599, 300, 600), rows.map { it.durationSec })
        assertEquals(rows[1].date, rows[2].date)
        // The dates compare as strings, with the earlier day sorting first.
        assertTrue(rows[0].date < rows[1].date)
        // After storing sessions, the collector asks for the aggregation service.
        assertEquals(DataAggregationService.ACTION_AGGREGATE_DATA, shadowOf(app).nextStartedService.action)
    }

    @Test
    fun parallelFirstPullsKeepOneSessionPerUseBackToEarlierDays() = runBlocking {
        // 启动时采集服务和统一更新各拉一次，同时进行；首次拉取从 14 天前（或本月一日）起，没读到记录的拉取（授权前）不算
        UsageStatsCollectorService.collect(app, f.sessions)
        val usm = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        for (day in listOf(14, 1)) for (i in 0 until 30) {
            // 30 one-minute uses 70 s apart, beginning an hour after midnight, on both the day 14
            // days back and yesterday.
            val at = startOfDay(day) + 3_600_000L + i * 70_000L
            usm.addEvent("com.example.video", at, UsageEvents.Event.ACTIVITY_RESUMED)
            usm.addEvent("com.example.video", at + 60_000, UsageEvents.Event.ACTIVITY_PAUSED)
        }

        // Four collects run in parallel on IO, and coroutineScope returns only when all of them
        // finish.
        coroutineScope { repeat(4) { launch(Dispatchers.IO) { UsageStatsCollectorService.collect(app, f.sessions) } } }

        val rows = f.sessions.getAllSessions()
        // Without duplicates there are 2 days × 30 uses = 60 rows, 30 per date, each 60 s long.
        assertEquals(60, rows.size)
        assertEquals(listOf(30, 30), rows.groupBy { it.date }.values.map { it.size })
        assertTrue(rows.all { it.durationSec == 60 })
    }

    @Test
    fun manualUpdateSyncsAggregatesAndCleansOldData() = runBlocking {
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).apply {
            // A 60 s use that ends one minute before today's midnight.
            addEvent("com.example.video", startOfDay(0) - 120_000, UsageEvents.Event.ACTIVITY_RESUMED)
            addEvent("com.example.video", startOfDay(0) - 60_000, UsageEvents.Event.ACTIVITY_PAUSED)
        }
        app.getSharedPreferences("usage_stats_collector", Context.MODE_PRIVATE).edit().putLong("last_pull_time", startOfDay(1)).apply()
        // A session dated far in the past, for the cleanup manager to remove.
        f.db.appSessionUserDao().insertTimeRecord(AppSessionUserEntity(catId = 1, pkgName = "old", date = "2000-01-01"))
        val service = Robolectric.buildService(UnifiedUpdateService::class.java).get().apply {
            appSessionRepository = f.sessions; dataUpdateManager = DataUpdateManager()
            dataCleanupManager = com.oblatia.app.utils.DataCleanupManager(f.sessions, f.timers)
        }

        service.performUpdate()

        // Only the freshly pulled package remains; the old row is gone.
        assertEquals(listOf("com.example.video"), f.sessions.getAllSessions().map { it.pkgName })
        assertEquals(DataAggregationService.ACTION_AGGREGATE_DATA, shadowOf(app).nextStartedService.action)
    }

    @Test
    fun aggregationFillsDailySummaryAndRewardRows() = runBlocking {
        val db = f.db
        db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(name = "游戏", targetType = "LESS_THAN")))
        val cat = db.appCategoryDao().getAllCategories().single().id
        db.goalRewardPunishmentUserDao().insert(GoalRewardPunishmentUserEntity(catId = cat, dailyGoalMin = 60))
        val day = "2026-01-05" // a Monday
        val at = { h: Int, m: Int -> Calendar.getInstance().apply { set(2026, 0, 5, h, m, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis }
        // One hour of app use from 10:30 to 11:30, which the hourly rows below split in two.
        db.appSessionUserDao().insertTimeRecord(AppSessionUserEntity(catId = cat, pkgName = "g", date = day, startTime = at(10, 30), endTime = at(11, 30), durationSec = 3600))
        // Ten minutes of offline timer. Its time lands under second key 1 in the daily usage rows.
        db.timerSessionUserDao().insert(TimerSessionUserEntity(catId = cat, date = day, startTime = at(20, 0), endTime = at(20, 10), durationSec = 600, isOffline = 1))
        aggregator().aggregateData()

        // 10:30–11:00 and 11:00–11:30 give 1800 s each.
        assertEquals(listOf(10 to 1800, 11 to 1800), db.dailyUsageDao().getHourlyTotals(cat, 0, day).map { it.hour to it.totalSeconds })
        assertEquals(600, db.dailyUsageDao().getTotalUsageSeconds(cat, 1, day))
        // 3600 + 600 = 4200 s, so the day total counts both app and timer time.
        assertEquals(4200, db.summaryUsageDao().getUserById("${day}_$cat")!!.totalSec)
        // With only one day of data, the weekly and monthly averages equal the day total.
        assertEquals(4200, db.summaryUsageDao().getWeekUserById("${day}_$cat")!!.avgDailySec)
        assertEquals(4200, db.summaryUsageDao().getMonthUserById("2026-01_$cat")!!.avgDailySec)
        // 70 分钟超过 ≤60 分钟的目标：未完成，计一次惩罚
        assertEquals(0, db.rewardPunishmentUserDao().getReward(cat, day)!!.isGoalMet)
        // The week row is found by the Monday itself, and its weekEnd is six days later.
        val week = db.rewardPunishmentWeekUserDao().getByCatAndWeek(cat, day)!!
        assertEquals(listOf(0, 1, "2026-01-11"), listOf(week.totalRewardCount, week.totalPunishCount, week.weekEnd))
        assertEquals(1, db.rewardPunishmentMonthUserDao().findByCategoryAndMonth(cat, "2026-01")!!.totalPunishCount)
    }

    /**
     * Each call builds a new aggregation service with every DAO field taken from the fixture's
     * database.
     */
    private fun aggregator() = Robolectric.buildService(DataAggregationService::class.java).get().apply {
        val db = f.db
        appSessionDao = db.appSessionUserDao(); timerSessionDao = db.timerSessionUserDao(); dailyUsageDao = db.dailyUsageDao()
        summaryUsageDao = db.summaryUsageDao(); appCategoryDao = db.appCategoryDao(); appInfoDao = db.appInfoDao()
        rewardPunishmentUserDao = db.rewardPunishmentUserDao(); rewardPunishmentWeekUserDao = db.rewardPunishmentWeekUserDao()
        rewardPunishmentMonthUserDao = db.rewardPunishmentMonthUserDao()
    }

    @Test
    fun totalUsageSumsTheCountedCategoriesWithoutExcludedApps() = runBlocking {
        val db = f.db
        db.appCategoryDao().updateCategories(listOf("娱乐", "学习", "总使用", "游戏排除统计").map { AppCategoryEntity(name = it, targetType = "LESS_THAN") })
        val ids = db.appCategoryDao().getAllCategories().associate { it.name to it.id }
        val day = "2026-01-05"
        val at = { h: Int -> Calendar.getInstance().apply { set(2026, 0, 5, h, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis }
        // Each app gets an app-info row in its category and one session starting at 9:00 that
        // lasts its seconds.
        listOf(Triple("video", "娱乐", 1800), Triple("chat", "娱乐", 600), Triple("dict", "学习", 1200), Triple("game", "游戏排除统计", 900)).forEach { (pkg, cat, sec) ->
            db.appInfoDao().insert(AppInfoEntity(packageName = pkg, appName = pkg, categoryId = ids.getValue(cat)))
            db.appSessionUserDao().insertTimeRecord(AppSessionUserEntity(catId = ids.getValue(cat), pkgName = pkg, date = day, startTime = at(9), endTime = at(9) + sec * 1000L, durationSec = sec))
        }
        f.apps.setAppExcluded("chat", true)
        val total: suspend (String) -> Int = { db.summaryUsageDao().getUserById("${day}_${ids.getValue(it)}")!!.totalSec }

        aggregator().aggregateData()
        // With chat excluded, entertainment is 1800. The total is 1800 + 1200 = 3000, leaving out
        // chat's 600 and the last category's 900.
        assertEquals(listOf(1800, 1200, 3000), listOf("娱乐", "学习", "总使用").map { total(it) })
        // Every use starts at 9:00 and ends within that hour, so the total category has one hourly
        // row.
        assertEquals(listOf(9 to 3000), db.dailyUsageDao().getHourlyTotals(ids.getValue("总使用"), 0, day).map { it.hour to it.totalSeconds })

        f.apps.setAppExcluded("chat", false) // 恢复统计
        aggregator().aggregateData()
        // With chat counted again, entertainment is 1800 + 600 = 2400 and the total is 3600, still
        // without the 900.
        assertEquals(listOf(2400, 3600), listOf("娱乐", "总使用").map { total(it) })
    }

    @Test
    fun screenOnPullsEventsOnlyWhileCollectorRuns() {
        val receiver = ScreenStateReceiver()
        receiver.onReceive(app, Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // While the collector is missing from the running-services list, screen-on starts nothing.
        assertNull(shadowOf(app).nextStartedService)

        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, UsageStatsCollectorService::class.java) }
        // Makes ActivityManager report the collector as running.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        receiver.onReceive(app, Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("pull_events", shadowOf(app).nextStartedService.action)
    }

    @Test
    fun timerStartStopKeepsOneSessionWithElapsedTime() {
        val created = runBlocking { f.timers.mergeOrCreateRecentSession(7) } // 首页先建会话，服务延续它
        // A few ms pass, so the service's own write gives an end time different from the created
        // session's.
        Thread.sleep(5)
        val start = Intent(app, OfflineTimerService::class.java).setAction(OfflineTimerService.ACTION_START).putExtra(OfflineTimerService.EXTRA_CATEGORY_ID, 7)
        val controller = Robolectric.buildService(OfflineTimerService::class.java, start)
        val service = controller.get().apply { timerSessionRepository = f.timers }
        controller.startCommand(0, 1)
        assertTrue(shadowOf(service).lastForegroundNotification != null)
        // Waits until the service has written its own end time to the existing row.
        waitFor { runBlocking { f.timers.getAllSessions() }.single().endTime != created.endTime }
        // More than a second passes before the stop, so the duration reaches 1.
        Thread.sleep(1100)

        // The stop arrives as a second start command with start id 2.
        controller.withIntent(Intent(app, OfflineTimerService::class.java).setAction(OfflineTimerService.ACTION_STOP)).startCommand(0, 2)
        waitFor { shadowOf(service).isStoppedBySelf }

        val rows = runBlocking { f.timers.getAllSessions() }
        assertEquals(1, rows.size)
        assertEquals(1, rows.single().durationSec)
        assertTrue(shadowOf(service).isStoppedBySelf)
        // Stopping the timer asks for aggregation.
        assertEquals(DataAggregationService.ACTION_AGGREGATE_DATA, shadowOf(app).nextStartedService.action)
    }

    @Test
    fun timerRunningOverMidnightIsSplitIntoTwoDays() = runBlocking {
        val service = Robolectric.buildService(OfflineTimerService::class.java).get().apply { timerSessionRepository = f.timers }
        service.startSession(3)
        val dao = f.db.timerSessionUserDao()
        val yesterday = startOfDay(1)
        // Moves the open session to 23:00 yesterday, one hour before midnight.
        dao.update(dao.findActive(3)!!.copy(date = f.timers.dateFormat.format(yesterday), startTime = yesterday + 23 * 3_600_000))

        service.tick()
        service.finishTimer()

        val rows = dao.getAll().sortedBy { it.startTime }
        assertEquals(listOf(f.timers.dateFormat.format(yesterday), f.timers.getToday()), rows.map { it.date })
        // The first part ends 1 ms before today's midnight, so 3 599 999 ms truncates to 3599 s.
        assertEquals(startOfDay(0) - 1, rows[0].endTime)
        assertEquals(3599, rows[0].durationSec)
    }
}
