/*
 * Seeds two categories, two apps, sessions, daily summaries, a reward goal and a met reward
 * record. It then drives the stats screen built from a StatsViewModel over those DAOs. Dates are
 * formatted as yyyy-MM-dd from the device clock, so today, yesterday and two days ago line up with
 * the view model's own date strings. The test alternates taps with waits on the view model's
 * flows, and scrolls the one scrollable list by index to reach the info card, the category card
 * and the ranking.
 */
package app.ui.screens

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasScrollToIndexAction
import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import app.data.repository.RepoFixture
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppInfoEntity
import com.oblatia.app.data.entity.AppSessionUserEntity
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import com.oblatia.app.data.entity.RewardPunishmentUserEntity
import com.oblatia.app.data.entity.SummaryUsageUserEntity
import com.oblatia.app.ui.viewmodel.StatsViewModel
import com.oblatia.app.ui.viewmodel.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Stats screen: per-category minutes (reloaded by the refresh on open and by a period filter), the details card's info dialog and selected category's year view (a summary per period, a tap opens its details dialog), the app ranking by daily average, the chosen category's 15-day usage chart. */
@RunWith(RobolectricTestRunner::class)
class StatsScreenTest {
    @get:Rule val rule = createComposeRule()

    @Test fun showsCategoryMinutesAndRanking() {
        val f = RepoFixture()
        val db = f.db
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(1, "娱乐"), AppCategoryEntity(2, "学习")))
            db.appInfoDao().insertAll(listOf(AppInfoEntity("com.a", categoryId = 1), AppInfoEntity("com.b", categoryId = 2)))
            // Session seconds feed the ranking. Both apps have a single day, so com.b's 9800 s
            // beats com.a's 8400 s and com.b ranks first.
            db.appSessionUserDao().insertTimeRecords(listOf(AppSessionUserEntity(catId = 1, pkgName = "com.a", date = today, durationSec = 8400),
                AppSessionUserEntity(catId = 2, pkgName = "com.b", date = today, durationSec = 9800)))
            // Summary seconds feed the per-category minutes. 3600 s is 60 minutes, shown as
            // 1小时0分钟, and 600 s is shown as 10分钟.
            db.summaryUsageDao().insertUser(SummaryUsageUserEntity("s1", today, 1, 3600))
            db.summaryUsageDao().insertUser(SummaryUsageUserEntity("s2", today, 2, 600))
            val yesterday = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time)
            // Yesterday's 2400 s for category 1 is the 40 minutes that the yesterday filter must
            // show.
            db.summaryUsageDao().insertUser(SummaryUsageUserEntity("y1", yesterday, 1, 2400))
            val twoDaysAgo = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -2) }.time)
            // The 7200 s two days ago is the 2 h peak that sizes the first category's chart axis.
            db.summaryUsageDao().insertUser(SummaryUsageUserEntity("t1", twoDaysAgo, 1, 7200))
            db.goalRewardPunishmentUserDao().insert(GoalRewardPunishmentUserEntity(2, rewardText = "看剧", rewardNumber = 30, rewardUnit = "分钟"))
            // A goal of 30 minutes plus this met and done record make up the reward summary that
            // the year view reports.
            db.rewardPunishmentUserDao().insertOrUpdate(RewardPunishmentUserEntity("r1", today, 2, isGoalMet = 1, rewardDone = 1))
        }
        val vm = StatsViewModel(db.appCategoryDao(), db.appInfoDao(), db.appSessionUserDao(), db.timerSessionUserDao(),
            db.dailyUsageDao(), db.summaryUsageDao(), db.rewardPunishmentUserDao(), db.goalRewardPunishmentUserDao(), f.apps, f.context)
        rule.setContent { GoalRewardScreens.StatsScreen(vm, currentComposer, 0, 0) }
        // Two ranking entries and two category rows mean both loads finished before any text is
        // checked.
        waitFor { vm.appUsageRanking.value.size == 2 && vm.resultState.value.size == 2 }
        rule.onNodeWithText("1小时0分钟").assertExists()
        rule.onNodeWithText("10分钟").assertExists()
        // The 15-day chart of the first category (娱乐, at most 2 h) until 学习 (at most 10 min: a 1 h axis) is chosen
        waitFor { vm.usageTrend.value.size == 15 }
        rule.onNodeWithText("今天").assertExists()
        rule.onNodeWithText("1.5").assertExists()
        // The name appears in more than one node. The first is taken as the chart's category
        // choice.
        rule.onAllNodesWithText("学习")[0].performClick()
        waitFor { rule.waitForIdle(); vm.usageTrend.value.last().usageMinutes == 10 }
        rule.onNodeWithText("1.5").assertDoesNotExist()
        rule.onNodeWithText("0.8").assertExists()
        // The same id s2 now carries 1800 s. The test then expects 30 minutes, so the row counts
        // 1800 s instead of 600 s; added together they would give 40.
        runBlocking { db.summaryUsageDao().insertUser(SummaryUsageUserEntity("s2", today, 2, 1800)) }
        // Advances the main looper by four seconds, so work posted there with a delay can run
        // before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // The safe cast skips resultState entries that are not CategoryUsageData.
        waitFor { vm.resultState.value.any { (it as? app.viewmodel.coroutines.CategoryUsageData)?.usageMinutes == 30 } }
        rule.onNodeWithText("30分钟").assertExists()
        rule.onAllNodesWithText("昨日")[0].performClick()
        // Yesterday holds only category 1's 2400 s, so the first entry must read 40 minutes.
        waitFor { (vm.resultState.value.firstOrNull() as? app.viewmodel.coroutines.CategoryUsageData)?.usageMinutes == 40 }
        rule.onNodeWithText("40分钟").assertExists()
        // Scrolling by index composes the item that holds the info button. Items off screen have
        // no nodes to find.
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(3)
        // More than one i label may exist. The first opens the dialog that 知道了 closes.
        rule.onAllNodesWithText("i")[0].performClick()
        rule.onNodeWithText("知道了").performClick()
        rule.onNodeWithText("知道了").assertDoesNotExist()
        // The card's category chips come with a later load; its click action, as a touch may fall outside the window
        waitFor { rule.onAllNodesWithText("学习").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("学习")[0].performSemanticsAction(SemanticsActions.OnClick)
        // The year view's summaries (本年: 1 reward of 1, 30 of 30 minutes), shown once the card's loads are done; a tap opens that period's details dialog
        waitFor { rule.waitForIdle(); vm.categoryMutableState.value.any { it.period == "本年" } && rule.onAllNodesWithText("30/30/100%").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("本年 学习奖励汇总")[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("本年 · 学习").assertExists()
        rule.onNodeWithText("共获得: 30分钟").assertExists()
        rule.onNodeWithText("知道了").performClick()
        // Index 6 brings the ranking into composition before its rows are checked.
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(6)
        rule.onNodeWithText("1. com.b").assertExists()
        rule.onNodeWithText("2. com.a").assertExists()
        // Choosing 娱乐 limits the ranking to its single app, so only position 1 remains, now held
        // by com.a.
        rule.onNodeWithText("娱乐").performClick()
        rule.onNodeWithText("1. com.a").assertExists()
        rule.onNodeWithText("2. com.a").assertDoesNotExist()
    }
}
