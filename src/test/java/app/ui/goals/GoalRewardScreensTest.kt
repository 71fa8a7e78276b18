/*
 * Renders the goal-reward overview screen with usage access already allowed. It checks that the
 * continue button, once scrolled into view, calls the second callback exactly once.
 */
package app.ui.goals

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoalRewardScreensTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun routeZeroContinuesOnceUsageAccessIsGranted() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Sets the usage-stats app op to MODE_ALLOWED for this app's uid and package, so the
        // screen sees usage access as granted.
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        var continued = 0
        rule.setContent { GoalRewardScreens.GoalRewardOverviewScreen({}, { continued++ }, currentComposer, 0) }
        rule.onNodeWithText("继续").performScrollTo().performClick()
        // A counter rather than a boolean also catches a second call.
        assertEquals(1, continued)
    }
}
