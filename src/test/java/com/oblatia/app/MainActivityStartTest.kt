/*
 * Launches the real MainActivity through ActivityScenario, with an empty compose rule that
 * attaches to whatever activity is running. It checks where the app starts: onboarding on a fresh
 * install, home once onboarding is finished, only the payment page after an expired trial, and a
 * chosen language kept across restarts. State comes in through the shared preferences the app
 * reads, written with commit before launch. scenario.recreate plays the part of a restart, so
 * anything that survives it must have been stored.
 */
package com.oblatia.app

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: first launch shows onboarding, and once it is finished every start opens home; an expired, unpaid trial gets only the payment page. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun firstLaunchShowsOnboarding() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // No preferences are written beforehand, so onboarding_completed is unset and the
            // start counts as a first launch.
            compose.onNodeWithText("开始设置").assertExists()
        }
    }

    @Test
    fun finishedOnboardingIsSavedAndARestartOpensHome() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText("开始设置").performScrollTo().performClick()
            // Five skips pass through the onboarding steps to the initialization page.
            repeat(5) { compose.onNodeWithText("跳过").performClick() }
            compose.onNodeWithText("开始初始化").performScrollTo().performClick()
            // The finish button appears only after initialization, so it is awaited for up to 10
            // s.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("开始使用").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("开始使用").performScrollTo().performClick()
            // The activity is rebuilt, so reaching home shows that the finished onboarding was
            // stored.
            scenario.recreate()
            compose.onNodeWithText("今日统计", substring = true).assertExists()
        }
    }

    @Test
    fun laterLaunchShowsHomeWithInjectedFields() {
        onboardingDone()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText("今日统计", substring = true).assertExists()
            // firstLaunchManager is a field set on the activity. Its answer must agree with the
            // preference written above.
            scenario.onActivity { assertTrue(it.firstLaunchManager.isOnboardingCompleted()) }
        }
    }

    private fun onboardingDone() =
        context.getSharedPreferences("first_launch_prefs", Context.MODE_PRIVATE).edit().putBoolean("onboarding_completed", true).commit()

    @Test
    fun expiredTrialOpensPayment() {
        onboardingDone()
        context.getSharedPreferences("subscription_prefs", Context.MODE_PRIVATE).edit()
            .putLong("app_install_time", System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000).commit()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("升级高级版").fetchSemanticsNodes().isNotEmpty() } // the status loads from the database
            // Back leaves the app: no page of the app lies under the payment page
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed(); assertTrue(it.isFinishing) }
            compose.onNodeWithText("今日统计", substring = true).assertDoesNotExist()
        }
    }

    @Test
    fun chosenLanguageShowsAfterRestart() {
        onboardingDone()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText("设置").performClick()
            compose.onNodeWithText("语言").performScrollTo().performClick()
            compose.onNodeWithText("English").performClick()
            // After recreate the English title must appear, so the choice outlives the activity
            // instance.
            scenario.recreate()
            compose.onNodeWithText("Settings - Language").assertExists()
            // Back from the language page leads to pages whose texts are checked in English too.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.onNodeWithText("Home").assertExists()
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Upgrade to Premium").fetchSemanticsNodes().isNotEmpty() } // shown once the subscription has loaded
            compose.onNodeWithText("Upgrade to Premium").performScrollTo().assertExists()
            // Switching back to 中文 and recreating checks the reverse direction.
            compose.onNodeWithText("Language").performScrollTo().performClick()
            compose.onNodeWithText("中文").performClick()
            scenario.recreate()
            compose.onNodeWithText("设置 - 语言").assertExists()
        }
    }
}
