/*
 * Each test builds the view model that one debug tool needs from the DAOs of a fresh in-memory
 * Room database. It seeds rows through runBlocking, renders the screen and polls until the view
 * model's state reflects the data before asserting on visible text. Seeded dates are computed
 * relative to today so that tools looking at recent days find them. The database is closed after
 * every test.
 */
package app.debug.ui

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.oblatia.app.data.database.OffTimeDatabase
import com.oblatia.app.data.entity.*
import app.data.repository.AppSettingsRepository
import com.oblatia.app.ui.debug.viewmodel.DebugDataConsistencyViewModel
import com.oblatia.app.ui.viewmodel.DebugSettingsViewModel
import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The debug center and its tool screens, each with its real view model on an in-memory database. */
@RunWith(RobolectricTestRunner::class)
class DebugScreensTest {
    @get:Rule val rule = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * allowMainThreadQueries lets the runBlocking seeding and checks run DAO calls directly on the
     * test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, OffTimeDatabase::class.java).allowMainThreadQueries().build()

    @After fun close() = db.close()

    /**
     * Formats today shifted by offset days as yyyy-MM-dd; for example day(-2) is the day before
     * yesterday.
     */
    private fun day(offset: Int) = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }.time)

    /** Room answers on its own threads and resumes on the main looper: run that looper until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // After the 5000 ms deadline the loop stops, and the assert below fails the test instead
        // of letting it hang.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        rule.waitForIdle()
        assertTrue(done())
    }

    @Test fun debugCenterOpensToolByRoute() {
        var route: String? = null
        // The second lambda records the route the center asks to open; the first, unused here, is
        // the back handler.
        rule.setContent { DebugMainScreen({}, { route = it }) }
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("数据一致性"))
        rule.onNodeWithText("数据一致性").performClick()
        assertEquals("debug_data_consistency", route)
    }

    @Test fun consistencyScreenShowsSeededMismatch() {
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(name = "游戏")))
            // The category id is read back from the database rather than assumed.
            val cat = db.appCategoryDao().getAll().single().id
            // The session spans 1 800 000 ms, which is 1800 s or 30 minutes, while the daily row
            // below stores 600 s, or 10 minutes. That gives the one mismatch and the 20-minute
            // difference (1800 − 600 = 1200 s) asserted at 261.
            db.appSessionUserDao().insertTimeRecord(AppSessionUserEntity(catId = cat, pkgName = "a.game", date = day(-2), startTime = 0, endTime = 1_800_000, durationSec = 1800))
            db.dailyUsageDao().insertUsage(DailyUsageUserEntity("u1", day(-2), cat, 0, 0, 600))
        }
        val vm = DebugDataConsistencyViewModel(context, db.appSessionUserDao(), db.timerSessionUserDao(), db.dailyUsageDao(), db.summaryUsageDao(), db.appCategoryDao())
        rule.setContent { DebugDataConsistencyScreen({}, vm) }
        // The report stays null until the view model's check has finished, so the texts are
        // asserted only after it is set.
        waitFor { vm.report.value != null }
        rule.onNodeWithText("发现 1 项不一致").assertExists()
        rule.onNodeWithText("差值: 20分钟").assertExists()
    }

    @Test fun summaryTablesScreenClearsTables() {
        runBlocking { db.summaryUsageDao().insertUser(SummaryUsageUserEntity("s1", day(0), 1, 60)) }
        val vm = DebugSummaryTablesViewModel(context, db.summaryUsageDao(), db.rewardPunishmentWeekUserDao(), db.rewardPunishmentMonthUserDao(),
            db.rewardPunishmentUserDao(), db.appCategoryDao(), db.appSessionUserDao(), db.timerSessionUserDao())
        rule.setContent { DebugSummaryTablesScreen({}, vm) }
        // Waiting for loading to end as well keeps the clear from racing the initial load.
        waitFor { vm.dailySummaries.value.size == 1 && !vm.isLoading.value }
        rule.onNodeWithText("清空汇总表").performClick()
        // The clear must empty both the stored table and the view model's list; checking only one
        // would miss a screen that shows stale rows.
        waitFor { runBlocking { db.summaryUsageDao().getAllDaily().isEmpty() } && vm.dailySummaries.value.isEmpty() }
    }

    @Test fun summaryUsageToolLoadsOnOpen() {
        runBlocking { db.summaryUsageDao().insertUser(SummaryUsageUserEntity("s1", day(0), 1, 1800)) }
        val vm = DebugSummaryTablesViewModel(context, db.summaryUsageDao(), db.rewardPunishmentWeekUserDao(), db.rewardPunishmentMonthUserDao(),
            db.rewardPunishmentUserDao(), db.appCategoryDao(), db.appSessionUserDao(), db.timerSessionUserDao())
        // The 0 argument is passed through unchanged; this test only checks that the tool loads
        // data as soon as it opens.
        rule.setContent { DebugSummaryUsageScreen({}, 0, vm) }
        waitFor { vm.dailySummaries.value.size == 1 }
        rule.onNodeWithText("${day(0)}  分类 1").assertExists()
        // The seeded 1800 s appears as 30 minutes; the line at 280 joins date and category with
        // two spaces.
        rule.onNodeWithText("总时长 30 分钟").assertExists()
    }

    /** A category without a stored switch shows it on, as the app treats it; one switched off shows off. */
    @Test fun settingsToolShowsRewardSwitchTheAppUses() {
        val settings = AppSettingsRepository(db.appSettingsDao())
        runBlocking {
            // Only category 2 gets a stored switch, set to false; category 1 has none and must
            // show as enabled.
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(1, "游戏"), AppCategoryEntity(2, "学习")))
            settings.setCategoryRewardPunishmentEnabled(2, false)
        }
        rule.setContent { DebugSettingsScreen({}, DebugSettingsViewModel(settings, db.appCategoryDao())) }
        waitFor { rule.onAllNodes(hasText("1. 游戏")).fetchSemanticsNodes().isNotEmpty() }
        // Two waits are needed because the categories render before their switch values arrive.
        waitFor { rule.onAllNodes(hasText("奖罚开关: false")).fetchSemanticsNodes().isNotEmpty() } // the switches load after the categories
        rule.onNodeWithText("奖罚开关: true").assertExists()
        rule.onNodeWithText("奖罚开关: false").assertExists()
    }
}
