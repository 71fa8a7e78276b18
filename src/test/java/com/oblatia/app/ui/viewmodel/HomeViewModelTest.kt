/*
 * Drives HomeViewModel and OfflineTimerViewModel over the fixture's database. Each test inserts
 * categories, goals, daily usage, sessions or reward rows through the DAOs, builds a view model,
 * triggers an action, then checks state flows or stored rows. home() wires a new HomeViewModel
 * from the same DAOs and repositories on every call, so one created after the inserts sees them on
 * its first load. Dates come from HomeViewModel's own today and yesterday helpers, so the rows
 * match the dates it queries.
 */
package com.oblatia.app.ui.viewmodel

import app.viewmodel.coroutines.copy
import app.backup.DataUpdateManager
import app.backup.SubscriptionManager
import app.data.repository.RepoFixture
import app.data.repository.UserRepository
import app.timer.startTimerSuspend
import app.timer.stopTimerSuspend
import app.viewmodel.coroutines.HourlyAppDetailLambda
import app.viewmodel.coroutines.HomeChartDataLoader
import com.oblatia.app.data.entity.SummaryUsageWeekUserEntity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppSessionUserEntity
import com.oblatia.app.data.entity.DailyUsageUserEntity
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import com.oblatia.app.data.entity.RewardPunishmentUserEntity
import com.oblatia.app.data.network.UserApiService
import com.oblatia.app.ui.offlinetimer.OfflineTimerViewModel
import com.oblatia.app.utils.DataMigrationHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val f = RepoFixture()
    private val db = f.db

    private fun home(): HomeViewModel {
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(UserApiService::class.java)
        val users = UserRepository(db.userDao(), api, f.context, null)
        return HomeViewModel(
            f.apps, f.sessions, db.appCategoryDao(), db.appSessionUserDao(), db.timerSessionUserDao(), db.dailyUsageDao(),
            db.summaryUsageDao(), db.goalRewardPunishmentUserDao(), db.rewardPunishmentUserDao(), db.rewardPunishmentWeekUserDao(),
            db.rewardPunishmentMonthUserDao(),
            DataMigrationHelper(db.appCategoryDao(), db.dailyUsageDao(), db.appSessionUserDao(), db.timerSessionUserDao(), db.summaryUsageDao()),
            DataUpdateManager(), f.context, f.goals, f.timers, users, SubscriptionManager(f.context, users)
        )
    }

    @Test fun categoryDayLoadsAndYesterdayRewardIsMarkedDone() {
        val study = AppCategoryEntity(id = 2, name = "学习")
        val today = HomeViewModel.getTodayDate(home())
        val yesterday = HomeViewModel.getYesterdayDate()
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(study))
            db.dailyUsageDao().insertUsage(DailyUsageUserEntity("a", today, 2, 9, 0, 600))
            db.dailyUsageDao().insertUsage(DailyUsageUserEntity("b", today, 2, 10, 0, 300))
            // By the expected totals, rows with 0 as the fifth argument count toward today: 600 +
            // 300 = 900 over hours 9 and 10. The 999-second row, which has 1 there, is left out.
            db.dailyUsageDao().insertUsage(DailyUsageUserEntity("c", today, 2, 10, 1, 999))
            // Yesterday is marked met and its reward is not yet done, so rewardDoneState starts
            // false.
            db.rewardPunishmentUserDao().insertOrUpdate(RewardPunishmentUserEntity("r", yesterday, 2, isGoalMet = 1))
        }
        val vm = home()
        vm.selectCategory(study)
        waitFor { vm.todayTotalDurationState.value == 900 && vm.hourlyDataState.value.size == 2 }
        assertTrue(!vm.rewardDoneState.value)
        vm.completeYesterdayReward(80)
        waitFor { vm.rewardPercentState.value == 80 }
        val row = runBlocking { db.rewardPunishmentUserDao().getReward(2, yesterday)!! }
        // Completing at 80 stores rewardDone 1 and the percentage on yesterday's row for category
        // 2.
        assertEquals(listOf(1, 80), listOf(row.rewardDone, row.rewardCompletionPercent))
        vm.completeYesterdayPunishment(0)
        waitFor { !vm.dailyUsageState.value && vm.monthlyStatsFlow.value == 0 }
    }

    @Test fun theDefaultCategoryIsSelectedAndAGoalEditRefreshesItsRewardText() {
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(id = 2, name = "学习"), AppCategoryEntity(id = 3, name = "健身")))
            f.goals.initGoals()
            f.apps.setDefaultCategory(3)
        }
        val vm = home()
        // The default goal for category 3 comes from initGoals and renders as number, unit and
        // text joined, here 1包薯片.
        waitFor { vm.selectedCategoryState.value?.id == 3 && vm.rewardTextState.value == "1包薯片" }
        runBlocking { vm.showYesterdayRewards() }
        // The goal is updated through f.goals, not through the view model, so the new text must
        // come from the view model observing the stored goal.
        runBlocking { f.goals.updateGoal(db.goalRewardPunishmentUserDao().getByCategoryId(3)!!.copy(rewardNumber = 2, rewardText = "奶茶", rewardUnit = "杯")) }
        waitFor { vm.rewardTextState.value == "2杯奶茶" }
        // 目标修改前打开过的昨日奖励对话框，再打开时显示新目标
        runBlocking { vm.showYesterdayRewards() }
        assertEquals("2杯奶茶", vm.goalRecordState.value)
    }

    @Test fun appDetailDialogListsTheCategorysApps() {
        val today = HomeViewModel.getTodayDate(home())
        runBlocking {
            db.appSessionUserDao().insertTimeRecords(listOf(
                AppSessionUserEntity(catId = 2, pkgName = "com.a", date = today, durationSec = 60),
                AppSessionUserEntity(catId = 2, pkgName = "com.b", date = today, durationSec = 200),
                AppSessionUserEntity(catId = 2, pkgName = "com.a", date = today, durationSec = 90, isOffline = 1),
                AppSessionUserEntity(catId = 3, pkgName = "com.c", date = today, durationSec = 500)))
        }
        val vm = home()
        vm.showAppDetails(2, "学习")
        waitFor { vm.showAppDetailDialog.value }
        assertEquals("学习分类应用详情", vm.appDetailTitle.value)
        // Only category 2 rows count. com.a's 60 s plus its offline 90 s give 150, and com.b's 200
        // leads because the list is ordered by total, largest first.
        assertEquals(listOf("com.b" to 200, "com.a" to 150), vm.appDetailList.value.map { it.packageName to it.totalUsageSeconds })
        // The 90 s from the row with isOffline = 1 is reported separately as virtual time.
        assertEquals(90, vm.appDetailList.value[1].virtualUsageSeconds)
    }

    @Test fun hourlyDialogListsTheAppsStartedInThatHour() {
        val today = HomeViewModel.getTodayDate(home())
        // Takes the current time with only the hour replaced, so the start falls in that hour of
        // today's date.
        fun at(hour: Int) = java.util.Calendar.getInstance().apply { set(java.util.Calendar.HOUR_OF_DAY, hour) }.timeInMillis
        runBlocking {
            db.appSessionUserDao().insertTimeRecords(listOf(
                AppSessionUserEntity(catId = 2, pkgName = "com.a", date = today, startTime = at(9), durationSec = 60),
                AppSessionUserEntity(catId = 2, pkgName = "com.b", date = today, startTime = at(10), durationSec = 200),
                AppSessionUserEntity(catId = 3, pkgName = "com.c", date = today, startTime = at(9), durationSec = 500)))
        }
        val vm = home()
        runBlocking { HourlyAppDetailLambda(2, vm, "学习", 9).invoke() }
        assertEquals(listOf("com.a"), vm.appDetailList.value.map { it.packageName })
        assertEquals("学习分类 9点应用详情", vm.appDetailTitle.value)
        // Category id 0 with 总使用 spans all categories, so com.c from category 3 joins and comes
        // ahead of com.a by its larger duration.
        runBlocking { HourlyAppDetailLambda(0, vm, "总使用", 9).invoke() }
        assertEquals(listOf("com.c", "com.a"), vm.appDetailList.value.map { it.packageName })
    }

    @Test fun rewardTextIsTheGoalsNumberUnitAndText() = runBlocking {
        db.goalRewardPunishmentUserDao().insert(GoalRewardPunishmentUserEntity(2, dailyGoalMin = 60, rewardText = "电影", rewardNumber = 2, rewardUnit = "场"))
        val vm = home()
        // Passes the current continuation straight to refreshRewardText, so the test goes on only
        // after that call has returned or resumed it.
        suspendCoroutineUninterceptedOrReturn<Any?> { vm.refreshRewardText(2, "学习", it) }
        assertEquals("2场电影", vm.rewardTextState.value)
    }

    @Test fun yesterdayDialogsShowTheGoalsRewardOrPunishment() {
        val study = AppCategoryEntity(id = 2, name = "学习")
        val yesterday = HomeViewModel.getYesterdayDate()
        runBlocking {
            db.goalRewardPunishmentUserDao().insert(GoalRewardPunishmentUserEntity(2, dailyGoalMin = 60, rewardText = "电影", rewardNumber = 2,
                rewardUnit = "场", punishText = "跑步", punishNumber = 3, punishUnit = "公里"))
            db.dailyUsageDao().insertUsage(DailyUsageUserEntity("a", yesterday, 2, 9, 0, 600))
            db.dailyUsageDao().insertUsage(DailyUsageUserEntity("b", yesterday, 2, 9, 1, 300))
            db.rewardPunishmentUserDao().insertOrUpdate(RewardPunishmentUserEntity("r", yesterday, 2, isGoalMet = 1))
        }
        val vm = home()
        vm.selectCategory(study)
        // dailyGoalMin 60 gives a 3600 s goal, and categoryState holds the punishment text built
        // as number, unit and text.
        waitFor { vm.completionListFlow.value == 3600 && vm.categoryState.value == "3公里跑步" }
        runBlocking { vm.showYesterdayRewards() }
        // Real and virtual usage split by the fifth constructor argument: 600 comes from the row
        // with 0 and 300 from the row with 1.
        assertEquals(listOf(600, 300, 3600), vm.yesterdayDetail.value!!.run { listOf(realUsageSeconds, virtualUsageSeconds, goalSeconds) })
        assertEquals(listOf("2场电影", 2, true, true), listOf(vm.goalRecordState.value, vm.countState.value, vm.categoryListFlow.value, vm.dailyUsageState.value))
        runBlocking {
            // The row keeps the same id r, so insertOrUpdate replaces yesterday's row with one
            // lacking isGoalMet. After the reload, the punishment dialog shows and
            // categoryListFlow is false.
            db.rewardPunishmentUserDao().insertOrUpdate(RewardPunishmentUserEntity("r", yesterday, 2))
            vm.loadYesterdayDetails()
            vm.showYesterdayPunishments()
        }
        assertEquals(listOf("3公里跑步", 3, false), listOf(vm.penaltyTextState.value, vm.penaltyCountState.value, vm.categoryListFlow.value))
    }

    @Test fun chartDataFollowsThePeriod() = runBlocking {
        val today = HomeViewModel.getTodayDate(home())
        db.summaryUsageDao().insertWeekUser(SummaryUsageWeekUserEntity("w1", "2026-01-05", 2, 1800))
        db.summaryUsageDao().insertWeekUser(SummaryUsageWeekUserEntity("w2", "2026-01-12", 2, 3600))
        db.goalRewardPunishmentUserDao().insert(GoalRewardPunishmentUserEntity(2, dailyGoalMin = 60))
        db.dailyUsageDao().insertUsage(DailyUsageUserEntity("a", today, 2, 9, 0, 600))
        db.dailyUsageDao().insertUsage(DailyUsageUserEntity("b", today, 2, 9, 1, 300))
        val vm = home()
        // The loader runs in the runBlocking scope and the asserts follow at once, so it must have
        // filled the flows by the time it returns.
        HomeChartDataLoader(2, vm, "周")(this)
        // Against a 60-minute goal, 1800 s gives 50 and 3600 s gives 100 per week row.
        assertEquals(listOf("2026-01-05" to 50f, "2026-01-12" to 100f), vm.lineChartData.value.map { it.period to it.completionRate })
        // The online and offline split of today's rows: 600 from the row with 0 and 300 from the
        // row with 1.
        assertEquals(listOf("线上" to 600, "线下" to 300), vm.pieChartData.value)
        HomeChartDataLoader(2, vm, "今日")(this)
        assertEquals(listOf("线上" to 600, "线下" to 300), vm.todayPieChartData.value)
    }

    @Test fun rewardDetailsCountYesterdayAndAllDays() = runBlocking {
        db.goalRewardPunishmentUserDao().insert(GoalRewardPunishmentUserEntity(2, rewardText = "电影", rewardNumber = 2, rewardUnit = "场"))
        db.rewardPunishmentUserDao().insertOrUpdate(RewardPunishmentUserEntity("r1", HomeViewModel.getYesterdayDate(), 2, isGoalMet = 1, rewardDone = 1))
        db.rewardPunishmentUserDao().insertOrUpdate(RewardPunishmentUserEntity("r2", "2020-01-01", 2))
        val vm = home()
        // The category is written straight into the flow, and refreshSummary must have filled the
        // details before it returns.
        vm.selectedCategoryState.value = AppCategoryEntity(id = 2, name = "学习")
        vm.refreshSummary()
        val details = vm.rewardPunishmentDetails.value
        assertEquals(listOf("昨天", "总计"), listOf(details.first().period, details.last().period))
        // r1 is met and done, while r2 from 2020 is not met. That gives one expected and one given
        // reward of 2 each (2场), plus one expected punishment with none done.
        assertEquals(listOf(1, 1, "2场", 1, 0), details.last().run { listOf(expectedRewardCount, rewardCount, rewardTotal, expectedPunishCount, punishCount) })
    }

    /** Starts a one-minute countdown for 学习 from home. */
    private fun homeWithCountdown(): HomeViewModel {
        runBlocking { db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(id = 2, name = "学习"))) }
        val vm = home()
        waitFor { vm.selectedCategory.value != null }
        // punishmentState 1 yields the 60-second countdown asserted below, and a non-null job
        // means the ticker has started.
        vm.punishmentState.value = 1
        vm.processStartCountdownTimer()
        waitFor { vm.sessionStateOf(2).job != null }
        return vm
    }

    @Test fun countdownAndOfflineTimerStartAndStop() {
        val vm = homeWithCountdown()
        assertEquals(60, vm.sessionStateOf(2).initialSeconds)
        vm.stopCountdownTimer()
        waitFor { !vm.sessionStateOf(2).isRunning }
        // Stopping the countdown writes one timer session for category 2.
        assertEquals(listOf(2), runBlocking { f.timers.getAllSessions().map { it.catId } })
        vm.startOfflineTimer()
        // The offline timer for the same category becomes the active one.
        waitFor { vm.getTimerState(2).isRunning && vm.activeTimerCategoryId == 2 }
        vm.stopOfflineTimer()
        waitFor { !vm.getTimerState(2).isRunning }
    }

    @Test fun countdownRunsToItsEndAndRecordsItsSeconds() {
        val vm = homeWithCountdown()
        // Moving startTime back 60 000 ms makes the elapsed time equal the 60-second countdown, so
        // the next tick should end it.
        vm.sessionStateOf(2).let { vm.applyDailyUsage(2, it.copy(startTime = it.startTime - 60_000)) } // a minute has passed
        // the ticker's next second (its delay may be posted only after a database write)
        waitFor { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); !vm.sessionStateOf(2).isRunning }
        // The stored session holds the full 60 s rather than a partial count.
        assertEquals(listOf(60), runBlocking { f.timers.getAllSessions().map { it.durationSec } })
    }

    @Test fun offlineTimerStartsStopsAndLeavesASession() = runBlocking {
        val vm = OfflineTimerViewModel(f.timers, f.context)
        startTimerSuspend(vm, AppCategoryEntity(id = 3, name = "健身"))
        val state = vm.timerStates.value[3]!!
        assertEquals("健身", state.categoryName)
        stopTimerSuspend(vm, 3)
        assertTrue(vm.timerStates.value.isEmpty())
        val session = f.timers.getAllSessions().single()
        // The stored session reuses the id held by the timer state and is marked offline.
        assertEquals(listOf(state.sessionId, 3, 1), listOf(session.id, session.catId, session.isOffline))
    }
}
