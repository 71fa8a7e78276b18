/*
 * Covers three debug routes. The diagnosis test seeds a goal that has no reward record, expects a
 * warning, runs the repair and expects the normal status. The pie-chart route is rendered directly
 * and checked for its title and device-info text. The data-collection route is given one usage
 * event through Robolectric's shadow UsageStatsManager and must list it after the fetch button is
 * pressed.
 */
package app.debug.ui

import android.content.Context
import android.os.Looper
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import app.coroutine.result.AppUiHelpers
import app.ui.screens.DebugComposeUtils
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.oblatia.app.data.database.OffTimeDatabase
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import com.oblatia.app.ui.debug.viewmodel.DebugDiagnosisViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Debug routes 16–18 (pie chart test, data collection, diagnosis) through their screen code. */
@RunWith(RobolectricTestRunner::class)
class DebugToolRoutesTest {
    @get:Rule val rule = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, OffTimeDatabase::class.java).allowMainThreadQueries().build()

    @After fun close() = db.close()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        rule.waitForIdle()
        assertTrue(done())
    }

    @Test fun diagnosisReportsMissingRewardRecord() {
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(name = "游戏")))
            // A category with a daily goal of 30 minutes and no reward/punishment row is the gap
            // the diagnosis is expected to flag.
            db.goalRewardPunishmentUserDao().insert(GoalRewardPunishmentUserEntity(db.appCategoryDao().getAll().single().id, dailyGoalMin = 30))
        }
        val vm = DebugDiagnosisViewModel(db.appCategoryDao(), db.dailyUsageDao(), db.goalRewardPunishmentUserDao(), db.rewardPunishmentUserDao())
        rule.setContent { DebugDiagnosisScreen({}, vm) }
        // Status and loading are checked together so the assertions run against a finished
        // diagnosis, not a stale or partial one.
        waitFor { vm.diagnosis.value.overallStatus == "警告" && !vm.loading.value }
        rule.onNode(hasText("奖罚记录缺失", substring = true)).assertExists()
        rule.onNode(hasText("Samsung设备注意事项", substring = true)).assertExists()
        // The repair button starts the repair, and the test then waits for the status to change
        // from the warning value to the normal one.
        rule.onNodeWithText("修复昨日数据").performClick()
        waitFor { vm.diagnosis.value.overallStatus == "正常" && !vm.loading.value }
        assertEquals("正常", vm.diagnosis.value.overallStatus)
    }

    @Test fun pieChartTestRouteShowsRefactorSummary() {
        rule.setContent { AppUiHelpers.debugPieChartTestScreen({}, currentComposer, 0, 0) }
        rule.onNodeWithText("PieChart组件测试").assertExists()
        rule.onNode(hasText("当前设备适配信息", substring = true)).assertExists()
    }

    @Test fun dataCollectionRouteListsRecentEvents() {
        val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // The shadow records a resumed-activity event one minute old, which falls inside the
        // 30-minute window the screen queries.
        shadowOf(usm).addEvent("com.android.chrome", System.currentTimeMillis() - 60_000, UsageEvents.Event.ACTIVITY_RESUMED)
        rule.setContent { DebugComposeUtils.debugDataCollectionScreen({}, currentComposer, 0, 0) }
        rule.onNodeWithText("获取最近30分钟事件").performClick()
        // The count text appears only after the fetch completes, so the test polls for it rather
        // than asserting at once.
        waitFor { rule.onAllNodes(hasText("最近30分钟共 1 条事件", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The listed event must show a label containing the app's display name, not only the
        // package name.
        rule.onNode(hasText("Chrome", substring = true)).assertExists()
        // The fetch button is still present after loading, so it can be pressed again.
        rule.onNodeWithText("获取最近30分钟事件").assertExists()
    }
}
