/*
 * Fixes the starting language to zh, renders the language settings, taps English and expects the
 * stored language to become en, the restart callback to fire once and the restart notice to
 * appear.
 */
package app.ui.composables

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.oblatia.app.ui.screens.LanguageSettingsViewModel
import com.oblatia.app.utils.LocaleUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageSettingsScreenTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun pickingAnotherLanguageAsksForRestart() {
        val utils = LocaleUtils(ApplicationProvider.getApplicationContext())
        // Starting from zh makes the tap on English a real change; without it the screen would
        // have nothing to ask a restart for.
        utils.setLanguage("zh")
        val vm = LanguageSettingsViewModel(utils)
        var restarts = 0
        // The second lambda is the restart request that the assertion counts.
        rule.setContent { LanguageSettingsScreenKt.LanguageSettingsScreen({}, { restarts++ }, vm, currentComposer, 0, 0) }
        rule.onNodeWithText("English").performClick()
        rule.waitForIdle()
        assertEquals("en", utils.getCurrentLanguage())
        assertEquals(1, restarts)
        rule.onNodeWithText("语言已更改，请重启应用以应用新语言。").assertExists()
    }
}
