/*
 * Runs each debug tool's job through its view model against one in-memory database per test,
 * closed after each test. A job is run by constructing its class with the view model and invoking
 * it inside runBlocking. Results are then read from the view model's state and checked against the
 * database. Dates come from day(), an offset from today in local time, and seedCategory adds 游戏
 * plus 总使用, which some tools count apart.
 */
package app.debug

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.debug.consistency.AppListLoader
import app.debug.consistency.AppsForDateLoader
import app.debug.consistency.DebugCategoriesTask
import app.debug.consistency.DeleteAppJob
import app.debug.consistency.RewardsLoader
import app.debug.consistency.TimerSessionsLoader
import app.debug.ui.loadGoalsData
import com.oblatia.app.ui.viewmodel.DebugSettingsViewModel
import app.debug.consistency.DataConsistencyCheck
import app.debug.consistency.DeleteUsageDataAction
import app.debug.consistency.DiagnosisCoroutine
import app.debug.consistency.DiagnosisRunner
import app.debug.consistency.SessionsRefreshLambda
import app.debug.consistency.UsageLoader
import app.backup.DataUpdateManager
import app.data.repository.AppRepository
import app.data.repository.AppSettingsRepository
import app.debug.consistency.UnifiedUpdateLoop
import app.debug.ui.DebugDataInitObserveLambda
import app.viewmodel.coroutines.DebugClearSummaryLambda
import app.viewmodel.coroutines.RebuildHistorySummaryLambda_1
import com.oblatia.app.service.AppInfoService
import com.oblatia.app.ui.debug.DebugDataInitViewModel
import com.oblatia.app.utils.AppCategoryUtils
import kotlinx.coroutines.withTimeout
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.oblatia.app.data.database.OffTimeDatabase
import com.oblatia.app.data.entity.*
import com.oblatia.app.ui.debug.viewmodel.*
import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The debug tools' jobs, each through its view model, on an in-memory OffTimeDatabase. */
@RunWith(RobolectricTestRunner::class)
class DebugViewModelsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, OffTimeDatabase::class.java).allowMainThreadQueries().build()

    @After fun close() = db.close()

    /**
     * Uses the same yyyy-MM-dd pattern as the stored dates: day(-1) is yesterday and day(0) is
     * today.
     */
    private fun day(offset: Int): String {
        val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.time)
    }

    /**
     * Looks up 游戏's generated id by name instead of assuming a value.
     */
    private suspend fun seedCategory(): Int {
        db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(name = "游戏"), AppCategoryEntity(name = "总使用")))
        return db.appCategoryDao().getAll().first { it.name == "游戏" }.id
    }

    /**
     * endTime is start plus sec seconds, so durationSec and the time span agree.
     */
    private fun session(cat: Int, pkg: String, date: String, start: Long, sec: Int) =
        AppSessionUserEntity(catId = cat, pkgName = pkg, date = date, startTime = start, endTime = start + sec * 1000L, durationSec = sec)

    @Test fun consistencyCheckFindsSeededMismatch() = runBlocking {
        val cat = seedCategory()
        // On day −2, raw sessions total 1800 s = 30 min against aggregated 600 s = 10 min, a
        // 20-minute gap. Today's 300 s match on both sides, so only one item is reported.
        db.appSessionUserDao().insertTimeRecord(session(cat, "a.game", day(-2), 0, 1800))
        db.dailyUsageDao().insertUsage(DailyUsageUserEntity("u1", day(-2), cat, 0, 0, 600))
        db.appSessionUserDao().insertTimeRecord(session(cat, "a.game", day(0), 0, 300))
        db.dailyUsageDao().insertUsage(DailyUsageUserEntity("u2", day(0), cat, 0, 0, 300))
        val vm = DebugDataConsistencyViewModel(context, db.appSessionUserDao(), db.timerSessionUserDao(), db.dailyUsageDao(), db.summaryUsageDao(), db.appCategoryDao())
        DataConsistencyCheck(vm).invoke(this)
        val report = vm.report.value!!
        assertTrue(report.hasInconsistencies)
        assertEquals(7, report.datesChecked)
        val item = report.inconsistentItems.single()
        assertEquals(listOf(day(-2), 30, 10, 20), listOf(item.date, item.rawMinutes, item.aggregatedMinutes, item.differenceMinutes))
        // The action removes the aggregated usage for the inconsistent date, so no daily rows
        // remain for it.
        DeleteUsageDataAction(vm).run()
        assertTrue(db.dailyUsageDao().getUsageByDate(day(-2)).isEmpty())
    }

    @Test fun diagnosisReportsMissingRecordAndFixesYesterday() = runBlocking {
        val cat = seedCategory()
        // A 60-minute goal with conditionType 0 and yesterday's 1200 s = 20 min, but no reward row
        // yet. That missing row is what the diagnosis reports.
        db.goalRewardPunishmentUserDao().insert(GoalRewardPunishmentUserEntity(catId = cat, dailyGoalMin = 60, conditionType = 0))
        db.dailyUsageDao().insertUsage(DailyUsageUserEntity("u1", day(-1), cat, 0, 0, 1200))
        val vm = DebugDiagnosisViewModel(db.appCategoryDao(), db.dailyUsageDao(), db.goalRewardPunishmentUserDao(), db.rewardPunishmentUserDao())
        DiagnosisRunner(vm).invoke(this)
        val before = vm.mutableDiagnosis.value
        assertEquals("警告", before.overallStatus)
        assertTrue(before.canFixYesterday)
        assertTrue(before.detailedReport.contains("游戏: 使用 20 分钟, 目标 60 分钟, 奖罚记录缺失"))
        // Creates yesterday's record. With conditionType 0, 20 minutes against a goal of 60 counts
        // as met (isGoalMet = 1), and the status returns to 正常.
        vm.DiagnosisCoroutine()
        assertEquals(1, db.rewardPunishmentUserDao().getReward(cat, day(-1))!!.isGoalMet)
        assertEquals("正常", vm.mutableDiagnosis.value.overallStatus)
    }

    @Test fun summaryTablesClearAndLoad() = runBlocking {
        db.summaryUsageDao().insertUser(SummaryUsageUserEntity("s1", day(0), 1, 60))
        db.rewardPunishmentWeekUserDao().update(RewardPunishmentWeekUserEntity("w1", day(-6), day(0), 1))
        val vm = DebugSummaryTablesViewModel(context, db.summaryUsageDao(), db.rewardPunishmentWeekUserDao(), db.rewardPunishmentMonthUserDao(),
            db.rewardPunishmentUserDao(), db.appCategoryDao(), db.appSessionUserDao(), db.timerSessionUserDao())
        vm.loadData()
        assertEquals(listOf("s1"), vm.dailySummaries.value.map { it.id })
        assertEquals(1, vm.weekRewards.value.size)
        // The job is invoked as a suspend function type on the current scope; the unchecked cast
        // is why the warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        (DebugClearSummaryLambda(vm, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        // Clearing empties both the daily summary table and the week reward table.
        assertTrue(db.summaryUsageDao().getAllDaily().isEmpty())
        assertTrue(db.rewardPunishmentWeekUserDao().getAll().isEmpty())
        // The rebuild reads raw data: 90 s of app session plus 30 s of timer on day −3 give 120 s.
        // The row is keyed by date and category id, as date_1.
        db.appSessionUserDao().insertTimeRecord(session(1, "a.game", day(-3), 0, 90))
        db.timerSessionUserDao().insert(TimerSessionUserEntity(catId = 1, date = day(-3), durationSec = 30))
        RebuildHistorySummaryLambda_1(vm)()
        assertEquals(120, db.summaryUsageDao().getAllDaily().single { it.id == "${day(-3)}_1" }.totalSec)
    }

    @Test fun dataInitRepairsDefaultsAndRefreshesStatus() = runBlocking {
        val utils = AppCategoryUtils(db.appCategoryDao())
        // A real AppRepository on this database, wired as RepoFixture wires it.
        val repo = AppRepository(db.appInfoDao(), db.appCategoryDao(), db.appInfoDefaultDao(), db.appCategoryDefaultDao(),
            db.goalRewardPunishmentUserDao(), AppInfoService(context, utils), AppSettingsRepository(db.appSettingsDao()), utils)
        val vm = DebugDataInitViewModel(repo)
        // The observe job repairs defaults, so user and default category counts match. It then
        // refreshes the status, which ends loading and logs the refresh line checked below.
        DebugDataInitObserveLambda(vm).invoke(this)
        val state = vm.mutableUiState.value
        assertTrue(state.defaultCategoryCount > 0)
        assertEquals(state.defaultCategoryCount, state.userCategoryCount)
        assertFalse(state.isLoading)
        assertTrue(state.logs.last().toString().contains("📊 状态刷新完成"))
    }

    @Test fun unifiedUpdateMonitorCountsEventsUntilStopped() = runBlocking {
        val manager = DataUpdateManager()
        val vm = DebugUnifiedUpdateViewModel(context, manager)
        // Idling the main looper lets the view model's collector start before the event is sent;
        // the second idle delivers the event.
        shadowOf(Looper.getMainLooper()).idle()
        manager.notifyDataUpdated("daily")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("daily", vm.lastUpdateEvent.value?.updateType)
        assertEquals(1, vm.updateCount.value)
        vm.onUpdateStopped()
        assertFalse(vm.isRunning)
        // With the view model stopped, the loop must return within a second, or withTimeout fails
        // the test.
        withTimeout(1000) { UnifiedUpdateLoop(vm).run() }
    }

    @Test fun appsUsageByDateAndByDays() = runBlocking {
        val cat = seedCategory()
        db.appInfoDao().insert(AppInfoEntity("a.game", "Game", categoryId = cat))
        // Today has two 600 s sessions of a.game (20 min over 2 sessions) plus 1200 s under the
        // offline package name. Yesterday has 120 s = 2 min.
        db.appSessionUserDao().insertTimeRecords(listOf(
            session(cat, "a.game", day(0), 0, 600), session(cat, "a.game", day(0), 700_000, 600),
            session(cat, "com.oblatia.offline.read", day(0), 2_000_000, 1200), session(cat, "a.game", day(-1), 0, 120)
        ))
        val vm = DebugAppsViewModel(db.appInfoDao(), db.appSessionUserDao(), db.appCategoryDao(), db.dailyUsageDao(), context)
        AppsForDateLoader(vm, day(0)).invoke(this)
        val app = vm.mutableUsage.value.single()
        // Only a.game is listed for today; the offline-package session does not appear as an app
        // here.
        assertEquals(listOf("Game", "游戏", 20, 2), listOf(app.appName, app.categoryName, app.totalMinutes, app.sessionCount))
        UsageLoader(vm, 3).invoke(this)
        val days = vm.mutableUsageSummary.value
        assertEquals(listOf(day(0), day(-1), day(-2)), days.map { it.date })
        // Days come newest first. Today's 20 app minutes sit beside 20 virtual minutes from the
        // offline session's 1200 s; yesterday has 2 minutes and day −2 has no apps.
        assertEquals(listOf(20, 20, 2, 0), listOf(days[0].totalMinutes, days[0].virtualTotalMinutes, days[1].totalMinutes, days[2].totalApps))
        AppListLoader(vm).run()
        assertEquals(listOf("a.game"), vm.apps.value.map { it.packageName })
        // Deleting the app removes its info row.
        DeleteAppJob(vm, "a.game")()
        assertNull(db.appInfoDao().findByPackage("a.game"))
    }

    @Test fun sessionsDuplicatesCleaned() = runBlocking {
        val cat = seedCategory()
        // Two rows share start 5 and duration; the third starts at 99. The refresh keeps one of
        // the pair.
        db.appSessionUserDao().insertTimeRecords(listOf(session(cat, "a.game", day(0), 5, 60), session(cat, "a.game", day(0), 5, 60), session(cat, "a.game", day(0), 99, 60)))
        val vm = DebugSessionsViewModel(context, db.appSessionUserDao(), db.appCategoryDao(), db.appInfoDao(), app.data.repository.SessionRepository(
            db.appSessionDefaultDao(), db.appSessionUserDao(), db.appCategoryDao(), db.appInfoDao(), AppCategoryUtils(db.appCategoryDao()), context))
        SessionsRefreshLambda(vm).invoke(this)
        assertEquals(listOf(5L, 99L), db.appSessionUserDao().getAllSessions().map { it.startTime }.sorted())
    }

    @Test fun dailyUsageGroupedByDate() = runBlocking {
        val cat = seedCategory()
        db.dailyUsageDao().insertUsage(DailyUsageUserEntity("u1", day(0), cat, 3, 0, 600))
        db.dailyUsageDao().insertUsage(DailyUsageUserEntity("u2", day(0), cat, 4, 1, 1200))
        // 聚合也写“总使用”的行（其他分类之和）：当天总计不重复计入
        val total = db.appCategoryDao().getAll().first { it.name == "总使用" }.id
        // The 游戏 rows give 600 + 1200 = 1800 s = 30 min; adding this row's 1800 s would make 60.
        // The count of 3 does include this row, and offlineCount 1 comes from u2's flag.
        db.dailyUsageDao().insertUsage(DailyUsageUserEntity("u3", day(0), total, 3, 0, 1800))
        val vm = DebugUsageViewModel(db.dailyUsageDao(), db.appCategoryDao(), db.summaryUsageDao())
        vm.loadUsage()
        val group = vm.usageGroups.value.single()
        assertEquals(listOf(3, 30, 1), listOf(group.totalCount, group.totalMinutes, group.offlineCount))
    }

    @Test fun tableLoadersForCategoriesGoalsRewardsTimersSettings() = runBlocking {
        val cat = seedCategory()
        db.goalRewardPunishmentUserDao().insert(GoalRewardPunishmentUserEntity(catId = cat, dailyGoalMin = 30, rewardText = "看电影", rewardNumber = 1, rewardUnit = "次"))
        db.rewardPunishmentUserDao().insertOrUpdate(RewardPunishmentUserEntity("r1", day(-1), cat, isGoalMet = 1))
        db.timerSessionUserDao().insert(TimerSessionUserEntity(catId = cat, programName = "读书", date = day(0), startTime = 9))
        val categories = DebugCategoriesViewModel(db.appCategoryDao())
        DebugCategoriesTask(categories).invoke(this)
        // Both seeded categories come back in the order they were inserted.
        assertEquals(listOf("游戏", "总使用"), categories.categories.value.map { it.name })
        val goals = DebugGoalsViewModel(db.goalRewardPunishmentUserDao(), db.appCategoryDao())
        loadGoalsData(goals)
        // The reward content joins text, number and unit: 看电影, 1 and 次 become 看电影 1次.
        assertEquals(listOf("游戏", "看电影 1次"), goals.goals.value.single().let { listOf(it.categoryName, it.rewardContent) })
        val rewards = DebugRewardsViewModel(db.rewardPunishmentUserDao())
        RewardsLoader(rewards).invoke(this)
        assertEquals(listOf("r1"), rewards.rewards.value.map { it.id })
        val timers = DebugTimerSessionsViewModel(db.timerSessionUserDao(), db.appCategoryDao())
        TimerSessionsLoader(timers).invoke(this)
        assertEquals(listOf("读书"), timers.sessions.value.map { it.programName })
        val settings = DebugSettingsViewModel(AppSettingsRepository(db.appSettingsDao()), db.appCategoryDao())
        settings.loadSettings()
        assertNotNull(settings.settings.value)
        // Settings lists every category, here the two seeded ones.
        assertEquals(2, settings.categories.value.size)
    }
}
