/*
 * Drives two repair paths against the database held by RepoFixture. The first seeds daily usage
 * rows, renders the validation screen on a real view model, clicks validate and then fix, and
 * checks the report line and which rows survive. The second seeds two overlapping app sessions and
 * calls DataRepairViewModel to validate and then repair the date, checking the issue text and the
 * merge count. Each step polls the view model's state before asserting, because the work finishes
 * off the test thread.
 */
package app.debug.ui

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.data.repository.RepoFixture
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppSessionUserEntity
import com.oblatia.app.data.entity.DailyUsageUserEntity
import com.oblatia.app.service.DataRepairService
import com.oblatia.app.ui.debug.DebugDataValidationViewModel
import com.oblatia.app.ui.viewmodel.DataRepairViewModel
import com.oblatia.app.utils.DataValidationUtils
import com.oblatia.app.utils.UsageDataValidator
import com.oblatia.app.utils.UsageDataValidator.ValidationReport
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataValidationRepairTest {
    @get:Rule val rule = createComposeRule()
    /**
     * JUnit builds a new test instance per test method, so each test gets its own fixture and
     * database.
     */
    private val f = RepoFixture()
    private val db = f.db

    /**
     * Polls done for at most 5000 ms, draining the main looper and sleeping 10 ms on each pass so
     * posted work can run, then lets Compose settle; the final assert fails the test instead of
     * letting it hang.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        rule.waitForIdle()
        assertTrue(done())
    }

    @Test fun validationScreenReportsAndFixesOverlongSlot() {
        runBlocking {
            // The two rows differ only in slot and seconds: 1200 s stays under the 3600-second
            // ceiling named in the report, while the row below stores 5000 s in slot 10 of
            // category 1, which is exactly what the line at 77 expects.
            db.dailyUsageDao().insertUsage(DailyUsageUserEntity("ok", "2026-01-05", 1, 9, 0, 1200))
            db.dailyUsageDao().insertUsage(DailyUsageUserEntity("bad", "2026-01-05", 1, 10, 0, 5000))
        }
        val vm = DebugDataValidationViewModel(DataValidationUtils(db.dailyUsageDao()))
        rule.setContent { DebugDataValidationScreen({}, vm) }
        rule.onNodeWithText("验证数据").performClick()
        // Exactly one report is expected, for the 5000-second row; the loading flag must also be
        // cleared so the report list is final.
        waitFor { !vm.uiState.value.isLoading && vm.uiState.value.validationReports.size == 1 }
        rule.onNodeWithText("2026-01-05 分类1 时段10: 5000秒 > 3600秒").assertExists()
        rule.onNodeWithText("修复数据").performClick()
        // Waiting on both the count and the cleared isFixing flag makes sure the fix has finished
        // before the label and the table are checked.
        waitFor { vm.uiState.value.fixedRecordsCount == 1 && !vm.uiState.value.isFixing }
        rule.onNodeWithText("已修复 1 条记录").assertExists()
        // After the fix only the in-range row remains, so the fix deletes the overlong row rather
        // than trimming it.
        assertEquals(listOf("ok"), runBlocking { db.dailyUsageDao().getUsageByDate("2026-01-05") }.map { it.id })
    }

    @Test fun repairViewModelValidatesThenRepairsDay() {
        val d = "2026-01-05"
        runBlocking {
            db.appCategoryDao().updateCategories(listOf(AppCategoryEntity(name = "娱乐")))
            // catId 1 relies on the single category inserted above taking id 1. The sessions run
            // 0–60 000 ms and 30 000–90 000 ms, so they share 30 seconds.
            db.appSessionUserDao().insertTimeRecord(AppSessionUserEntity(catId = 1, pkgName = "com.x", date = d, startTime = 0, endTime = 60_000, durationSec = 60))
            db.appSessionUserDao().insertTimeRecord(AppSessionUserEntity(catId = 1, pkgName = "com.x", date = d, startTime = 30_000, endTime = 90_000, durationSec = 60))
        }
        val validator = UsageDataValidator(db.appSessionUserDao(), db.summaryUsageDao(), db.dailyUsageDao(), db.appCategoryDao(), db.appInfoDao())
        val vm = DataRepairViewModel(DataRepairService(validator, f.sessions), validator)
        vm.validateDates(listOf(d))
        waitFor { vm.uiState.value.validationReports.isNotEmpty() }
        // single() also fails the test if validation produced more or fewer than one report for
        // the date.
        assertTrue((vm.uiState.value.validationReports.single() as ValidationReport).issues.any { it.startsWith("会话重叠") })
        vm.repairDate(d)
        waitFor { vm.uiState.value.repairResult != null }
        // Two overlapping sessions are counted as one merge, and the text report carries the same
        // count.
        assertEquals(1, vm.uiState.value.repairResult!!.mergedSessions)
        assertTrue(vm.uiState.value.repairReport.contains("合并重叠会话: 1"))
    }
}
