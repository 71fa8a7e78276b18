/*
 * Launches the whole activity and walks from the start screen through settings into the debug
 * center. For each entry in debugTables it scrolls to the entry, opens it, checks that the
 * center's title is gone, presses back and checks that the title has returned. Each pass depends
 * on back restoring the center, so a tool that fails to open or fails to return breaks the loop at
 * that item.
 */
package app.debug.ui

import android.content.Context
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.oblatia.app.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the start, settings → 调试 opens every tool the debug center lists (a route the nav host lacks throws). */
@RunWith(RobolectricTestRunner::class)
class DebugCenterRoutesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun everyDebugToolOpensAScreen() {
        // The flag is written with commit, which stores it synchronously, so it is already in
        // place when the activity starts and reads it.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("first_launch_prefs", Context.MODE_PRIVATE)
            .edit().putBoolean("onboarding_completed", true).commit()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText("设置").performClick()
            // The debug entry may sit below the fold of the settings list, so it is scrolled into
            // view before the click.
            compose.onNodeWithText("调试").performScrollTo().performClick()
            for (item in debugTables) {
                // Scrolls the center's scrollable list until the entry's description is in view;
                // without this, entries further down the list could not be clicked.
                compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(item.description))
                compose.onNodeWithText(item.description).performClick()
                compose.waitForIdle()
                compose.onNodeWithText("数据库调试中心").assertDoesNotExist()
                // Back goes through the activity's dispatcher, the same path a system back press
                // takes.
                scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                compose.onNodeWithText("数据库调试中心").assertExists()
            }
        }
    }
}
