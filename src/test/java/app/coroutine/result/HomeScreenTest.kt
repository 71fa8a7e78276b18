package app.coroutine.result

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** Home (route "home"): the selected category's day from the database, the trial banner, the update on open and on pull. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule val rule = createComposeRule()
    private val f = RepoFixture()
    private val db = f.db
    private val today = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())

    private fun showHome(onPayment: () -> Unit): HomeViewModel {
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(UserApiService::class.java)
        val users = UserRepository(db.userDao(), api, f.context, null)
        val vm = HomeViewModel(
            f.apps, f.sessions, db.appCategoryDao(), db.appSessionUserDao(), db.timerSessionUserDao(), db.dailyUsageDao(),
            db.summaryUsageDao(), db.goalRewardPunishmentUserDao(), db.rewardPunishmentUserDao(), db.rewardPunishmentWeekUserDao(),
            db.rewardPunishmentMonthUserDao(),
            DataMigrationHelper(db.appCategoryDao(), db.dailyUsageDao(), db.appSessionUserDao(), db.timerSessionUserDao(), db.summaryUsageDao()),
            DataUpdateManager(), f.context, f.goals, f.timers, users, SubscriptionManager(f.context, users))
        rule.setContent { SectionHeader.SectionHeaderScreen(vm, onPayment, null, currentComposer, 0, 4) }
        return vm
    }

    @Test fun showsTheCategoryDayAndTheExpiredTrialLeadsToPayment() {
        f.context.getSharedPreferences("subscription_prefs", 0).edit()
            .putLong("app_install_time", System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000).commit()
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(id = 2, name = "学习")))
            db.dailyUsageDao().insertUsage(DailyUsageUserEntity("a", today, 2, 9, 0, 900))
        }
        var paid = false
        val vm = showHome { paid = true }
        waitFor { vm.todayTotalDurationState.value == 900 && vm.hourlyDataState.value.isNotEmpty() }
        rule.onAllNodesWithText("[学习]").onFirst().assertExists()
        rule.onNodeWithText("今日统计: 0小时15分钟").assertExists()
        runBlocking { db.appSessionUserDao().insertTimeRecord(AppSessionUserEntity(catId = 2, pkgName = "a", date = today, startTime = 9 * 3600_000L - java.util.TimeZone.getDefault().getOffset(0L), durationSec = 900)) }
        rule.onNodeWithText("9:00  15分钟").performClick()
        waitFor { vm.appDetailVisibleState.value }
        rule.onNodeWithText("学习分类 9点应用详情").assertExists()
        rule.onNodeWithText("a  15分钟").assertExists()
        rule.onNodeWithText("关闭").performClick()
        waitFor { !vm.appDetailVisibleState.value }
        rule.onNodeWithText("今日统计: 0小时15分钟").performClick() // the category's apps today
        waitFor { vm.appDetailVisibleState.value }
        rule.onNodeWithText("学习分类应用详情").assertExists()
        rule.onNodeWithText("关闭").performClick()
        rule.onNodeWithText("开通会员").performClick()
        assertTrue(paid)
    }

    @Test fun noBannerDuringTheTrialAndOpeningStartsADataUpdate() {
        val vm = showHome {}
        rule.onNodeWithText("今日统计: 0小时0分钟").assertExists()
        rule.onNodeWithText("开通会员").assertDoesNotExist()
        val app = shadowOf(f.context as Application)
        waitFor { app.peekNextStartedService() != null }
        assertEquals(UnifiedUpdateService.ACTION_MANUAL_UPDATE, app.nextStartedService.action)
        waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); !vm.refreshingState.value } // the refresh's 3 s wait
        rule.onRoot().performTouchInput { swipeDown() } // pull to refresh starts another
        rule.waitForIdle() // the indicator moves to its threshold first
        waitFor { app.peekNextStartedService()?.action == UnifiedUpdateService.ACTION_MANUAL_UPDATE }
    }

    @Test fun countdownAndOfflineTimerStartAndStopFromHome() {
        runBlocking { db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(id = 2, name = "学习"))) }
        val vm = showHome {}
        // the countdown card's buttons show icons only: start, then (running) pause, stop
        val iconButtons = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.EditableText) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
        waitFor { rule.onAllNodes(iconButtons).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(iconButtons)[0].performScrollTo().performClick()
        waitFor { vm.getCountdownState(2).isRunning }
        rule.onAllNodes(iconButtons)[0].performScrollTo().performClick()
        waitFor { vm.getCountdownState(2).isPaused }
        rule.onAllNodes(iconButtons)[0].performScrollTo().performClick()
        // resumed, the countdown ticks on (a real second, then the looper's delay)
        Thread.sleep(1100)
        waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); vm.getCountdownState(2).let { !it.isPaused && it.remainingSeconds in 1 until it.initialSeconds } }
        rule.onAllNodes(iconButtons)[1].performScrollTo().performClick()
        waitFor { !vm.getCountdownState(2).isRunning }
        rule.onNodeWithText("开始线下计时").performScrollTo().performClick()
        waitFor { vm.getTimerState(2).isRunning }
        rule.onNodeWithText("停止线下计时").performScrollTo().performClick()
        waitFor { !vm.getTimerState(2).isRunning }
    }

    @Test fun periodChipLoadsTheChart() {
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(id = 2, name = "学习")))
            db.summaryUsageDao().insertUser(SummaryUsageUserEntity("s", today, 2, 1800))
        }
        val vm = showHome {}
        rule.onNodeWithText("日").performScrollTo().performClick()
        waitFor { vm.lineChartData.value.map { it.usageMinutes } == listOf(30) }
        rule.onNodeWithText("今天").assertExists() // the line chart's label of today's point
    }

    @Test fun yesterdayRewardDialogMarksTheRewardDone() {
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(id = 2, name = "学习")))
            db.goalRewardPunishmentUserDao().insert(GoalRewardPunishmentUserEntity(2, rewardText = "看剧", rewardNumber = 2, rewardUnit = "集"))
        }
        val vm = showHome {}
        rule.onNodeWithText("昨日奖励").performScrollTo().performClick()
        waitFor { vm.dialogVisibleState.value }
        rule.onNodeWithText("昨日时间详情").assertExists() // the button; the time-details dialog stays closed
        rule.onNodeWithText("完成").performClick()
        waitFor { vm.rewardDoneState.value && !vm.dialogVisibleState.value }
    }
}
