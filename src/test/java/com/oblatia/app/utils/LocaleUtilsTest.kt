/*
 * Checks that a language stored with LocaleUtils.setLanguage reaches Compose content. The lambda
 * inside LocaleUtilsContent records the first locale from LocalConfiguration, and once composition
 * is idle that language must be zh.
 */
package com.oblatia.app.utils

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocaleUtilsTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun contentSeesTheChosenLanguage() {
        val utils = LocaleUtils(ApplicationProvider.getApplicationContext())
        utils.setLanguage("zh")
        var language = ""
        rule.setContent { LocaleUtilsContent(utils) { language = LocalConfiguration.current.locales[0].language } }
        rule.waitForIdle()
        assertEquals("zh", language)
    }
}
