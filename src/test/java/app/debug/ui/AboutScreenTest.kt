/*
 * Renders the about screen with a counting back handler, checks that the version string and its
 * label appear, then clicks the back icon and expects the handler to have run exactly once.
 */
package app.debug.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun showsVersionInfoAndGoesBack() {
        var backs = 0
        rule.setContent { AboutScreen({ backs++ }, currentComposer, 0) }
        rule.onNodeWithText("1.4.13-alipay").assertExists()
        rule.onNodeWithText("版本名称").assertExists()
        rule.onNodeWithContentDescription("返回").performClick()
        // The counter lives outside the composition, so it can be read after the click; a value
        // other than 1 means the back icon fired no callback or fired it twice.
        assertEquals(1, backs)
    }
}
