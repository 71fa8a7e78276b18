/*
 * Drives the home screen under Robolectric on a fresh in-memory database for each test. Each test
 * seeds rows through the fixture's DAOs, builds a HomeViewModel wired to the same database and
 * sets the screen as content. It then acts through visible text and semantics matchers, polling
 * view-model state with waitFor. Most seeding happens before showHome, so the rows are there when
 * the screen first loads. Where the screen waits on delays, the main looper's clock is advanced by
 * hand, and the data update it asks for is read from the shadow application's started services.
 */
package app.coroutine.result

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.performScrollTo
import app.backup.DataUpdateManager
import app.backup.SubscriptionManager
import app.data.repository.RepoFixture
import app.data.repository.UserRepository
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppSessionUserEntity
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import com.oblatia.app.data.entity.DailyUsageUserEntity
import com.oblatia.app.data.entity.SummaryUsageUserEntity
import com.oblatia.app.data.network.UserApiService
import com.oblatia.app.ui.viewmodel.HomeViewModel
import com.oblatia.app.utils.DataMigrationHelper
import com.oblatia.app.ui.viewmodel.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.app.Application
import com.oblatia.app.service.UnifiedUpdateService
import com.oblatia.app.service.DataAggregationService
import org.robolectric.Robolectric
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** Home (route "home"): the selected category's day from the database, the trial banner, the update on open and on pull. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule val rule = createComposeRule()
    /**
     * The fixture supplies both the database the tests seed and the repositories the view model
     * gets, so both sides see the same rows.
     */
    private val f = RepoFixture()
    private val db = f.db
    /**
     * Formatted in the default zone with the yyyy-MM-dd pattern used for the seeded date keys, so
     * rows written for today carry the same key the screen treats as today.
     */
    private val today = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())

    /**
     * Wires the view model to the fixture's database and repositories. With create false it skips
     * setContent, so a second instance loads its state from the database without drawing a second
     * screen. onPayment goes to the screen and is what the banner's button calls.
     */
    private fun showHome(create: Boolean = true, onPayment: () -> Unit): HomeViewModel {
        // No converter factory is added and the base URL points at localhost, so the user
        // repository gets an API object even though these tests start no server.
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(UserApiService::class.java)
        val users = UserRepository(db.userDao(), api, f.context, null)
        val vm = HomeViewModel(
            f.apps, f.sessions, db.appCategoryDao(), db.appSessionUserDao(), db.timerSessionUserDao(), db.dailyUsageDao(),
            db.summaryUsageDao(), db.goalRewardPunishmentUserDao(), db.rewardPunishmentUserDao(), db.rewardPunishmentWeekUserDao(),
            db.rewardPunishmentMonthUserDao(),
            DataMigrationHelper(db.appCategoryDao(), db.dailyUsageDao(), db.appSessionUserDao(), db.timerSessionUserDao(), db.summaryUsageDao()),
            DataUpdateManager(), f.context, f.goals, f.timers, users, SubscriptionManager(f.context, users))
        // The compose rule allows one setContent per test, which is why the restart case passes
        // create = false.
        if (create) rule.setContent { SectionHeader.SectionHeaderScreen(vm, onPayment, null, currentComposer, 0, 4) }
        return vm
    }

    @Test fun showsTheCategoryDayAndTheExpiredTrialLeadsToPayment() {
        // Sets an install time 31 days back, which this test expects to end the trial so the
        // payment button shows. The product 31 × 24 × 60 × 60 × 1000 = 2_678_400_000 is kept in
        // Long by the L, because it is larger than Int can hold. commit() writes synchronously, so
        // the value is in place before the view model is built.
        f.context.getSharedPreferences("subscription_prefs", 0).edit()
            .putLong("app_install_time", System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000).commit()
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(id = 2, name = "学习")))
            // One online row (fifth argument 0) of 900 s for category 2 in hour slot 9. 900 s = 15
            // min, which reads as 0小时15分钟 in the total and 15分钟 on the 9:00 bar.
            db.dailyUsageDao().insertUsage(DailyUsageUserEntity("a", today, 2, 9, 0, 900))
        }
        var paid = false
        val vm = showHome { paid = true }
        // Both the total and the hourly list must be filled before any screen text is checked.
        waitFor { vm.todayTotalDurationState.value == 900 && vm.hourlyDataState.value.isNotEmpty() }
        waitFor { rule.onAllNodesWithText("[学习]").fetchSemanticsNodes().isNotEmpty() } // the screen's own category list
        rule.onNodeWithText("今日统计: 0小时15分钟").assertExists()
        // The session only has to exist by the time the bar is clicked. Its start is 9 hours minus
        // the zone's offset at the epoch, which is 09:00 local time. For a zone 8 hours ahead:
        // 32_400_000 − 28_800_000 = 3_600_000 ms, 01:00 UTC.
        runBlocking { db.appSessionUserDao().insertTimeRecord(AppSessionUserEntity(catId = 2, pkgName = "a", date = today, startTime = 9 * 3600_000L - java.util.TimeZone.getDefault().getOffset(0L), durationSec = 900)) }
        rule.onNodeWithText("9:00  15分钟").performClick()
        waitFor { vm.appDetailVisibleState.value }
        // The hour detail's title names the category and the hour, and its row lists the app with
        // its 15 minutes.
        rule.onNodeWithText("学习分类 9点应用详情").assertExists()
        rule.onNodeWithText("a  15分钟").assertExists()
        rule.onNodeWithText("关闭").performClick()
        waitFor { !vm.appDetailVisibleState.value }
        rule.onNodeWithText("今日统计: 0小时15分钟").performClick() // the category's apps today
        waitFor { vm.appDetailVisibleState.value }
        // Opened from the total, the detail's title names the category without an hour.
        rule.onNodeWithText("学习分类应用详情").assertExists()
        rule.onNodeWithText("关闭").performClick()
        waitFor { rule.onAllNodesWithText("开通会员").fetchSemanticsNodes().isNotEmpty() } // the subscription state loads from the database
        rule.onNodeWithText("开通会员").performClick()
        // The flag proves the banner's button reached the callback passed to showHome.
        assertTrue(paid)
    }

    @Test fun noBannerDuringTheTrialAndOpeningStartsADataUpdate() {
        val vm = showHome {}
        // With nothing seeded, the total reads zero hours and zero minutes.
        rule.onNodeWithText("今日统计: 0小时0分钟").assertExists()
        val app = shadowOf(f.context as Application)
        waitFor { app.peekNextStartedService() != null }
        // Unlike peek, nextStartedService removes the intent it returns, so the later wait can
        // only match a service started after the swipe.
        assertEquals(UnifiedUpdateService.ACTION_MANUAL_UPDATE, app.nextStartedService.action)
        // Each pass advances the main looper's clock by one second, so the delay runs out over a
        // few passes.
        waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); !vm.refreshingState.value } // the refresh's 3 s wait
        rule.onNodeWithText("开通会员").assertDoesNotExist() // the subscription has loaded by now: a running trial
        rule.onRoot().performTouchInput { swipeDown() } // pull to refresh starts another
        rule.waitForIdle() // the indicator moves to its threshold first
        // The action must match, so only the update started by the pull counts.
        waitFor { app.peekNextStartedService()?.action == UnifiedUpdateService.ACTION_MANUAL_UPDATE }
    }

    @Test fun countdownAndOfflineTimerStartAndStopFromHome() {
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(id = 2, name = "学习")))
            // The fifth argument 1 marks the row offline. Its 900 s later shows as 15 minutes
            // recorded today.
            db.dailyUsageDao().insertUsage(DailyUsageUserEntity("o", today, 2, 9, 1, 900)) // offline time recorded today
        }
        val vm = showHome {}
        // the countdown card's buttons show icons only: start, then (running) pause, stop
        val iconButtons = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.EditableText) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
        // The matcher leaves out text buttons such as 开始线下计时 and the editable fields, keeping only
        // icon buttons. Index 0 starts, then pauses or resumes; index 1 stops while the countdown
        // runs.
        waitFor { rule.onAllNodes(iconButtons).fetchSemanticsNodes().isNotEmpty() }
        // the time fields (h, m, s): a wrong minute entry is clamped, and the shown value is the one used
        val editable = SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)
        // Reads the current text of the editable fields in screen order: hours, minutes, seconds.
        fun fields() = rule.onAllNodes(editable).fetchSemanticsNodes().map { it.config[SemanticsProperties.EditableText].text }
        // Field 1 holds the minutes. Clearing it first makes 75 the whole entry instead of
        // appended text.
        rule.onAllNodes(editable)[1].performScrollTo().performTextClearance()
        rule.onAllNodes(editable)[1].performTextInput("75")
        // 75 is above 59, so it is clamped. The clamped value lands in dailyPunishState.
        waitFor { vm.dailyPunishState.value == 59 }
        assertEquals("59", fields()[1])
        rule.onAllNodes(iconButtons)[0].performScrollTo().performClick()
        waitFor { vm.getCountdownState(2).isRunning }
        // 59 minutes gives 59 × 60 = 3540 initial seconds, which shows the clamped value is the
        // one started.
        assertEquals(59 * 60, vm.getCountdownState(2).initialSeconds)
        rule.onAllNodes(iconButtons)[0].performScrollTo().performClick()
        waitFor { vm.getCountdownState(2).isPaused }
        rule.onAllNodes(iconButtons)[0].performScrollTo().performClick()
        // resumed, the countdown ticks on (a real second, then the looper's delay)
        Thread.sleep(1100)
        // A remainingSeconds strictly between 0 and 3540 shows that at least one tick happened and
        // the countdown has not run out.
        waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); vm.getCountdownState(2).let { !it.isPaused && it.remainingSeconds in 1 until it.initialSeconds } }
        // the fields count down with it
        waitFor { rule.waitForIdle(); fields() == vm.getCountdownState(2).run { listOf(hours, minutes, seconds) }.map { "%02d".format(it) } }
        // A few seconds into 3540, for example 3539 s = 00:58:59, the minute field reads 58.
        assertEquals("58", fields()[1])
        // While the countdown runs, the second icon button is stop.
        rule.onAllNodes(iconButtons)[1].performScrollTo().performClick()
        waitFor { !vm.getCountdownState(2).isRunning }
        // This is a text button, so it is found by its label and not among the icon buttons.
        rule.onNodeWithText("开始线下计时").performScrollTo().performClick()
        waitFor { vm.getTimerState(2).isRunning }
        // the elapsed time counts, beside the time recorded today (shown once home's refresh has run)
        waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); rule.onAllNodesWithText("00:00:0", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The seeded offline row's 900 s gives the 15分钟 in this label.
        waitFor { rule.waitForIdle(); rule.onAllNodesWithText("线下计时  今日已记录15分钟").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("停止线下计时").performScrollTo().performClick()
        waitFor { !vm.getTimerState(2).isRunning }
    }

    @Test fun periodChipLoadsTheChart() {
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(id = 2, name = "学习")))
            db.summaryUsageDao().insertUser(SummaryUsageUserEntity("s", today, 2, 1800))
        }
        val vm = showHome {}
        // The chip is clicked only once a category is selected.
        waitFor { vm.selectedCategoryState.value != null }
        rule.onNodeWithText("日").performScrollTo().performClick()
        // The summary row's 1800 s becomes one chart point of 1800 / 60 = 30 minutes.
        waitFor { vm.lineChartData.value.map { it.usageMinutes } == listOf(30) }
        rule.onNodeWithText("今天").assertExists() // the line chart's label of today's point
    }

    @Test fun yesterdayRewardDialogMarksTheRewardDoneAndARestartShowsIt() {
        // Uses the view model's own idea of yesterday, so the seeded date matches the one home
        // reads.
        val yesterday = HomeViewModel.getYesterdayDate()
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(id = 2, name = "学习")))
            db.goalRewardPunishmentUserDao().insert(GoalRewardPunishmentUserEntity(2, rewardText = "看剧", rewardNumber = 2, rewardUnit = "集"))
            // yesterday's use; the aggregation makes the day's reward/punishment record
            db.appSessionUserDao().insertTimeRecord(AppSessionUserEntity(catId = 2, pkgName = "a", date = yesterday, startTime = System.currentTimeMillis() - 86_400_000L, durationSec = 600))
            // The service is only built, not started. Every DAO field it uses here is pointed at
            // the test database by hand before aggregateData runs.
            Robolectric.buildService(DataAggregationService::class.java).get().apply {
                appSessionDao = db.appSessionUserDao(); timerSessionDao = db.timerSessionUserDao(); dailyUsageDao = db.dailyUsageDao()
                summaryUsageDao = db.summaryUsageDao(); appCategoryDao = db.appCategoryDao(); appInfoDao = db.appInfoDao()
                rewardPunishmentUserDao = db.rewardPunishmentUserDao(); rewardPunishmentWeekUserDao = db.rewardPunishmentWeekUserDao()
                rewardPunishmentMonthUserDao = db.rewardPunishmentMonthUserDao()
            }.aggregateData()
        }
        val vm = showHome {}
        waitFor { vm.selectedCategoryState.value != null }
        rule.onNodeWithText("昨日奖励").performScrollTo().performClick()
        waitFor { vm.dialogVisibleState.value }
        rule.onNodeWithText("昨日时间详情").assertExists() // the button; the time-details dialog stays closed
        rule.onNodeWithText("完成").performClick()
        // Both must hold: the reward is marked done and the dialog has closed.
        waitFor { vm.rewardDoneState.value && !vm.dialogVisibleState.value }
        // saved: a new start of home loads it as done
        val restarted = showHome(create = false) {}
        // The new instance has no screen, so the done flag can only have come from the database.
        waitFor { restarted.selectedCategoryState.value != null && restarted.rewardDoneState.value }
    }
}
