/*
 * Feeds three usage events into Robolectric's UsageStatsManager and runs the collector once into
 * the fixture's sessions. It then renders the debug stats card, which must show a package, a
 * duration in seconds and the number of events processed.
 */
package app.ui.composables3

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.data.repository.RepoFixture
import com.oblatia.app.service.UsageStatsCollectorService
import com.oblatia.app.ui.debug.viewmodel.DebugRealTimeStatsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder

@RunWith(RobolectricTestRunner::class)
class RealTimeStatsScreenTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun showsLiveCollectorFigures() {
        val f = RepoFixture()
        val usm = shadowOf(f.context.getSystemService(UsageStatsManager::class.java))
        val now = System.currentTimeMillis()
        // Timestamps are minutes before now. A game resumed 30 minutes ago and paused 20 minutes
        // ago; a reader resumed 10 minutes ago and never paused.
        for ((pkg, type, ago) in listOf(Triple("com.example.game", UsageEvents.Event.ACTIVITY_RESUMED, 30), Triple("com.example.game", UsageEvents.Event.ACTIVITY_PAUSED, 20),
                Triple("com.example.reader", UsageEvents.Event.ACTIVITY_RESUMED, 10)))
            // ago * 60_000L converts minutes to milliseconds as a Long: 30 gives 1,800,000.
            usm.addEvent(EventBuilder.buildEvent().setPackage(pkg).setTimeStamp(now - ago * 60_000L).setEventType(type).build())
        // Collection finishes before the view model is built, so the screen reads sessions that
        // are already stored.
        runBlocking { UsageStatsCollectorService.collect(f.context, f.sessions) }
        val vm = DebugRealTimeStatsViewModel(f.sessions, f.context)
        rule.setContent { CardRow.CardDetailScreen({}, vm, currentComposer, 0, 0) }
        rule.onNodeWithText("com.example.reader").assertExists()
        // Each 10-minute gap between the built timestamps is 600,000 ms, which is 600 seconds.
        rule.onNodeWithText("600秒").assertExists()
        rule.onNodeWithText("已处理 3 个事件", substring = true).assertExists()
    }
}
