/*
 * Seeds one category with one timer session today and one on an old date, and gives the view model
 * a running timer that started 65 s ago. It then renders the screen and checks today's totals, the
 * live duration and how the enabled buttons change as a countdown starts and stops. Button counts
 * stand in for labels, so a change in the screen's layout changes the expected counts.
 */
package app.ui.chart

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import app.data.repository.CategoryHolder
import app.data.repository.RepoFixture
import app.timer.TimerState
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.TimerSessionUserEntity
import com.oblatia.app.ui.offlinetimer.OfflineTimerViewModel
import com.oblatia.app.ui.viewmodel.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfflineTimerScreenTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun screenLoadsTodaysTimesRefreshesTimersAndRunsACountdown() {
        val f = RepoFixture()
        val study = AppCategoryEntity(id = 2, name = "学习")
        runBlocking {
            f.db.appCategoryDao().updateCategories(listOf(study))
            f.db.timerSessionUserDao().insert(TimerSessionUserEntity(catId = 2, date = f.timers.getToday(), durationSec = 300))
            // This session is dated 2000-01-01, so it must not add to today's 300 s; including it
            // would make 1200.
            f.db.timerSessionUserDao().insert(TimerSessionUserEntity(catId = 2, date = "2000-01-01", durationSec = 900))
        }
        val vm = OfflineTimerViewModel(f.timers, f.context)
        // Setting the timer states before composition means the screen starts with category 2
        // already running.
        vm.timerStates.value = mapOf(2 to TimerState(1, "学习", System.currentTimeMillis() - 65_000, 0, true))
        rule.setContent { OfflineTimerScreen(onNavigateBack = {}, viewModel = vm) }
        waitFor { vm.uiState.value.categoriesWithDuration.isNotEmpty() }
        // Only today's sessions count; a running timer's seconds follow its start time.
        assertEquals(listOf(CategoryHolder(study, 300, 1)), vm.uiState.value.categoriesWithDuration)
        // The live duration is recomputed from the start time, so it is at least 65; the upper
        // bound of 90 allows for a slow test run.
        assertTrue(vm.timerStates.value[2]!!.currentDurationSec in 65..90)
        // Two tabs, hours/minutes/seconds, start, back; once running the time is locked and
        // pause and stop replace start.
        val enabled = hasClickAction() and isEnabled()
        // In idle there are 7 enabled clickable nodes, and the node at index 5 in that order is
        // start.
        rule.onAllNodes(enabled).assertCountEquals(7)
        rule.onAllNodes(enabled)[5].performClick()
        // Once running, 5 remain; in this order index 3 ends the countdown, after which the idle
        // set of 7 returns.
        rule.onAllNodes(enabled).assertCountEquals(5)
        rule.onAllNodes(enabled)[3].performClick()
        rule.onAllNodes(enabled).assertCountEquals(7)
    }
}
